/*
 * Reads the One Tap SignInCredential from the result intent and keeps it in signInCredential. It
 * toggles the password dialog before storing it. On any failure, loading is turned off and the
 * exception's message is emitted.
 */
package app.register

import android.content.Intent
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel
import com.google.android.gms.auth.api.identity.SignInCredential
import kotlinx.coroutines.flow.update
import app.network.requests.OneTapSignInHelper

internal suspend fun RegisterViewModel.SignInResultHandler(viewModel: RegisterViewModel, intent: Intent) {
    try {
        val credential: SignInCredential =
            (viewModel.sendOtpUseCase as OneTapSignInHelper).oneTapClient.getSignInCredentialFromIntent(
                intent
            )
        // Unlike SignInIntentHandler, this stores the credential without sending an OTP, and it
        // toggles the password dialog first.
        viewModel.togglePasswordDialog()
        viewModel.signInCredential.update { credential }
    } catch (e: Exception) {
        // A failed cast or extraction lands here before the toggle, so the dialog state and stored
        // credential stay as they were.
        setLoading(value = false)
        e.message?.let { viewModel.formValidator.emitMessage(it) }
    }
}
