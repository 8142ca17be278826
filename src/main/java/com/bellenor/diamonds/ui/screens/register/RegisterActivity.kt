/*
 * Runs the registration screen. Two intent-sender result launchers are registered when the
 * activity is constructed, and each passes its result to a RegisterResultCallback built with a
 * different number. onCreate builds the LifecycleBinder on lifecycleScope and then sets Compose
 * content through ScreenBodyLambda. The view model is created lazily by a factory from
 * RegisterViewModelFactoryProvider on first access.
 */
package com.bellenor.diamonds.ui.screens.register

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import session.LifecycleBinder
import splash.StartBaseActivity
import app.register.RegisterResultCallback
import app.register.RegisterViewModelFactoryProvider
import app.ui.compose.ScreenBodyLambda

class RegisterActivity : StartBaseActivity() {

    private lateinit var lifecycleHelper: LifecycleBinder
    val snackBarManager get() = lifecycleHelper

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so both
     * launchers are initialised as properties and not inside a click handler.
     */
    val firstResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        RegisterResultCallback(this, 1)::onActivityResult
    )

    val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        RegisterResultCallback(this, 0)::onActivityResult
    )

    val viewModel: RegisterViewModel by viewModels {
        RegisterViewModelFactoryProvider(
            this
        )()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before setContent because snackBarManager reads this lateinit field, and any
        // read that comes before this line throws UninitializedPropertyAccessException.
        lifecycleHelper =
            LifecycleBinder(lifecycleScope)

        setContent {
            ScreenBodyLambda(
                this,
                4
            ).renderContent()
        }

    }

    companion object {
        /**
         * Returns the same lazily created instance as the viewModel property, so the first call is
         * the one that builds it.
         */
        fun getViewModel(activity: RegisterActivity) = activity.viewModel
    }
}
