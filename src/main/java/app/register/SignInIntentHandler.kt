/*
 * Reads the One Tap SignInCredential from the result intent, stores it in signInCredential and
 * sends an OTP to the credential's id.
 */
package app.register

import android.content.Intent
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel
import com.google.android.gms.auth.api.identity.SignInCredential
import kotlinx.coroutines.flow.update
import app.network.requests.OneTapSignInHelper

internal suspend fun RegisterViewModel.SignInIntentHandler(viewModel: RegisterViewModel, intent: Intent) {
    try {
        // sendOtpUseCase must be a OneTapSignInHelper, or the cast throws. Any exception turns
        // loading off and emits its message through formValidator.
        val credential: SignInCredential =
            (viewModel.sendOtpUseCase as OneTapSignInHelper).oneTapClient.getSignInCredentialFromIntent(
                intent
            )
        viewModel.signInCredential.update { credential }
        viewModel.sendOtp(credential.id)
    } catch (e: Exception) {
        setLoading(value = false)
        e.message?.let { viewModel.formValidator.emitMessage(it) }
    }
}
