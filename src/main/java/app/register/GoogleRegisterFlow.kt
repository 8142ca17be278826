/*
 * Sends the registration request for a Google sign-in. It turns loading on, reads the push token,
 * the stored credential, the promo code and the password, and builds an AuthRequestDto from them.
 * It then collects the returned flow in the given scope.
 */
package app.register

import android.app.Activity
import com.bellenor.diamonds.data.dto.auth.AuthRequestDto
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun RegisterViewModel.GoogleRegisterFlow(scope: CoroutineScope, viewModel: RegisterViewModel, activity: Activity) {
    setLoading()
    // The token is fetched after loading is set, so the spinner already shows while it is read.
    val token = fcmManager.getToken()
    val credential = signInCredential.value
    val promoCode = promoCodeFlow.value
    val password = passwordFlow.value
    // A blank promo code is sent as null.
    snackbarHelper.submitAuthRequest(
        AuthRequestDto(
            credential?.displayName ?: "N/A",
            credential?.id.orEmpty(),
            password,
            credential?.profilePictureUri.toString(),
            promoCode.takeIf { it.isNotBlank() },
            token
        )
    ).onEach {
        // A new RegisterResultHandler is built for each emitted result. Collection runs in scope,
        // so it ends when that scope is cancelled.
        RegisterResultHandler(viewModel, activity).handle(it)
    }.launchIn(scope)
}
