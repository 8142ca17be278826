/*
 * Reacts to each profile-fetch result during splash: loading turns the indicator on, an error
 * either moves on or offers a retry with the message, and success stores the auth data and moves
 * on.
 */
package app.splash

import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.splash.SplashViewModel
import kotlinx.coroutines.flow.update

internal suspend fun checkAuthToken(
    result: ResultState,
    m: SplashViewModel,
) {
    when (result) {
        LoadingState -> m.updateLoading()
        is ErrorMessage -> {
            m.updateLoading(false)
            val token =
                m.localPreference
                    .getStringValue("TOKEN")
            // A null or blank stored token skips the retry prompt and goes straight to the next
            // screen; only a stored token leads to retry plus message.
            if (token.isNullOrBlank()) {
                m.navigateNext()
            } else {
                m.retryState.update { true }
                m.messageHandler.emitMessage(result.message)
            }
        }
        is SuccessState -> {
            @Suppress("UNCHECKED_CAST")
            val authResponseDto = (result.response as Response<AuthResponseDto>).data
            m.localSession.saveAuth(authResponseDto)
            m.navigateNext()
        }
    }
}
