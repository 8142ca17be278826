package com.bellenor.diamonds.ui.screens.withdraw

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import session.LifecycleBinder
import app.ui.compose.ScreenBodyLambda
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import withdraw.DefaultFactoryProvider
import splash.StartBaseActivity
import withdraw.WithdrawSuccessHandler
import app.network.requests.DefaultPaymentModesFetchCall

class WithDrawActivity : StartBaseActivity()
{
    private lateinit var scope: LifecycleBinder
    val snackBarManager get() = scope
    /**
     * Built from this activity's default factory, read when the view model is first created.
     */
    val viewModel: WithdrawViewModel by viewModels {
        DefaultFactoryProvider(this)()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope = LifecycleBinder(lifecycleScope)
        // Collected on lifecycleScope, as the handler holds this activity and lifecycleScope; it
        // ends with the activity, and a recreated one loads again.
        viewModel.walletRepository.executor.execute { DefaultPaymentModesFetchCall(viewModel.walletRepository)() }.onEach(
            WithdrawSuccessHandler(
                viewModel = viewModel,
                activity = this,
                scope = lifecycleScope
            )::invoke
        ).launchIn(
            lifecycleScope
        )

        setContent {
            ScreenBodyLambda(this, 7).renderContent()
        }
    }

    companion object {
        /**
         * Zero default value shared with other screens through this companion.
         */
        const val DEFAULT_VALUE = 0
    }

}

fun WithDrawActivity.getViewModel() = viewModel
