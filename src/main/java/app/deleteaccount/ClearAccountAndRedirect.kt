package app.deleteaccount

import android.content.Intent
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel
import com.bellenor.diamonds.ui.screens.register.RegisterActivity
import b4.CoroutineUtils
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.SuccessState

suspend fun ClearAccountAndRedirect(
    this_ClearAccountAndRedirect: DeleteAccountViewModel, it: Any?) {
    when (it) {
        // This branch only shows loading, and the other branches clear it before doing their own
        // work.
        LoadingState -> CoroutineUtils.setLoading(
            this_ClearAccountAndRedirect
        )

        is ErrorMessage -> {
            CoroutineUtils.setLoading(this_ClearAccountAndRedirect, false)
            this_ClearAccountAndRedirect.messenger.emitMessage(it.message)
        }

        is SuccessState -> {
            CoroutineUtils.setLoading(this_ClearAccountAndRedirect, false)
            // Every local trace of the session is wiped before the redirect, so the next screen
            // starts signed out.
            this_ClearAccountAndRedirect.localPreference.saveToken("")
            this_ClearAccountAndRedirect.localSession.saveAuth(null)
            this_ClearAccountAndRedirect.localSession.setToken(null)

            this_ClearAccountAndRedirect.application.apply {
                // The application context has no task of its own, so NEW_TASK is required, and
                // CLEAR_TASK removes the old screens from the back stack.
                val intent = Intent(this, RegisterActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            }
        }
    }
}
