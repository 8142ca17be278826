/*
 * Handles each result of the quiz submission request. Loading turns the spinner on. An error hides
 * the spinner and shows its message. A success hides the spinner, shows the server's message if
 * there is one, and then starts collecting the profile flow with QuizResultAuthCoroutine. That
 * coroutine in turn leads to the settings step.
 */
package app.ui.quizresult

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import network.AppResult
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.SuccessState

class QuizResultResponseCoroutine(private val model: QuizResultViewModel, private val activity: Activity) : suspend (AppResult<*>) -> Unit {
    override suspend fun invoke(result: AppResult<*>) {
        when (result) {
            // LoadingState is matched by equality rather than by type, so it is a single shared
            // value.
            LoadingState -> model.setLoading()
            is ErrorMessage -> {
                model.setLoading(false)
                model.uiState.emitMessage(result.message)
            }
            is SuccessState -> {
                model.setLoading(false)
                // A null message shows no snackbar text, but the profile reload below still runs.
                val str = (result.data as Response<*>).message
                if (str != null) {
                    model.uiState.emitMessage(str)
                }
                // Reloads the account data once the response was handled.
                model.accountStore.observeProfile()
                    .onEach(QuizResultAuthCoroutine(model, activity))
                    .launchIn(model.viewModelScope)
            }
            else -> {}
        }
    }
}
