/*
 * Handles each result of the profile request for the quiz result screen. Loading turns the spinner
 * on. An error hides the spinner and shows its message, and a success stores the returned auth
 * data. Both then start collecting the home settings flow in viewModelScope through
 * QuizResultSettingCoroutine, so settings are requested whether or not the profile request
 * succeeded.
 */
package app.ui.quizresult

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import network.AppResult
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.SuccessState

class QuizResultAuthCoroutine(private val model: QuizResultViewModel, private val activity: Activity) : suspend (AppResult<*>) -> Unit {
    override suspend fun invoke(result: AppResult<*>) {
        when (result) {
            LoadingState -> model.setLoading()
            is ErrorMessage -> {
                model.setLoading(false)
                model.uiState.emitMessage(result.message)
                // Each error result starts a new collection of the settings flow, so repeated
                // emissions start repeated collections.
                model.settingsRepository.observeHome()
                    .onEach(QuizResultSettingCoroutine(model, activity))
                    .launchIn(model.viewModelScope)
            }
            is SuccessState -> {
                // Both casts are unchecked: result.data must be a Response whose data is an
                // AuthResponseDto or null, or a ClassCastException is thrown.
                model.localSession.saveAuth((result.data as Response<*>).data as AuthResponseDto?)
                model.settingsRepository.observeHome()
                    .onEach(QuizResultSettingCoroutine(model, activity))
                    .launchIn(model.viewModelScope)
            }
            else -> {}
        }
    }
}
