/*
 * Reacts to each state emitted by the account-deletion request: loading turns the spinner on, an
 * error turns it off and shows the message, and success wipes the stored credentials and restarts
 * the app at registration. Any other value matches no branch and is ignored.
 */
package app.deleteaccount

import android.content.Intent
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel
import com.bellenor.diamonds.ui.screens.register.RegisterActivity
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.SuccessState

suspend fun ClearAccountAndRedirect(
    viewModel: DeleteAccountViewModel, it: Any?) {
    when (it) {
        LoadingState -> CoroutineUtils.setLoading(
            viewModel
        )

        is ErrorMessage -> {
            CoroutineUtils.setLoading(viewModel, false)
            viewModel.messenger.emitMessage(it.message)
        }

        is SuccessState -> {
            CoroutineUtils.setLoading(viewModel, false)
            // The saved token, the stored auth and the session token are all cleared before
            // navigating.
            viewModel.localPreference.saveToken("")
            viewModel.localSession.saveAuth(null)
            viewModel.localSession.setToken(null)

            viewModel.application.apply {
                // The application context can only start an activity with NEW_TASK; CLEAR_TASK
                // also drops the existing back stack, so Back cannot return to the deleted
                // account's screens.
                val intent = Intent(this, RegisterActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            }
        }
    }
}
