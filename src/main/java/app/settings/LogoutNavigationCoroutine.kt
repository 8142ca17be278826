/*
 * Turns each logout result state into effects on the settings view model. Loading turns the
 * spinner on, and an error turns it off and emits the message. Success turns it off, blanks the
 * saved token, nulls the session auth and token, then starts the register screen. The private
 * extension logs a debug line before it calls startActivity.
 */
package app.settings

import android.content.Context
import android.content.Intent
import app.base.setLoading
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import com.bellenor.diamonds.ui.screens.register.RegisterActivity
import com.bellenor.diamonds.ui.screens.settings.SettingsViewModel
import com.safedk.android.utils.Logger

/**
 * Handles the logout result: shows loading, reports an error, or clears the
 * stored session and returns to the register screen.
 */
class LogoutNavigationCoroutine(
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke(value: ResultState) {
        when (value) {
            LoadingState -> viewModel.setLoading()
            is ErrorMessage -> {
                viewModel.setLoading(false)
                viewModel.messageHandler.emit(value.message)
            }
            is SuccessState -> {
                viewModel.setLoading(false)
                viewModel.localPreference.saveToken(token = "")
                viewModel.localSession.saveAuth(null)
                viewModel.localSession.setToken(null)
                val intent = Intent(viewModel.application, RegisterActivity::class.java)
                // NEW_TASK is required because the application context, not an activity, starts
                // this screen. CLEAR_TASK drops the existing screens, so Back cannot return to
                // settings.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                viewModel.application.startActivitySafe(intent)
            }
        }
    }
}

private fun Context.startActivitySafe(intent: Intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    startActivity(intent)
}
