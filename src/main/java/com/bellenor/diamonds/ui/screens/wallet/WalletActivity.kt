/*
 * Wallet screen activity. In onCreate it wraps lifecycleScope in a LifecycleBinder, exposed as
 * snackBarManager, then renders WalletScreenContent with itself. WalletViewModel is built by
 * DefaultViewModelFactory on first access.
 */
package com.bellenor.diamonds.ui.screens.wallet

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import session.LifecycleBinder
import app.wallet.DefaultViewModelFactory
import splash.StartBaseActivity
import app.wallet.WalletScreenContent

class WalletActivity : StartBaseActivity()
{
    /**
     * Assigned in onCreate; reading snackBarManager before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: LifecycleBinder
    val snackBarManager get() = scope
    val viewModel: WalletViewModel by viewModels {
        DefaultViewModelFactory(this)()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        scope = LifecycleBinder(lifecycleScope)

        setContent {
            WalletScreenContent(2, this).renderContent()
        }
    }
}

fun WalletActivity.getViewModel() = viewModel
