/*
 * Handles each result of the home settings request, the last step after the submission and profile
 * steps. Loading turns the spinner on. An error shows its message and closes the activity. A
 * success closes the activity and stores the returned settings in the local session.
 */
package app.ui.quizresult

import android.app.Activity
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultViewModel
import network.AppResult
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.SuccessState

class QuizResultSettingCoroutine(private val model: QuizResultViewModel, private val activity: Activity) : suspend (AppResult<*>) -> Unit {
    override suspend fun invoke(result: AppResult<*>) {
        when (result) {
            LoadingState -> model.setLoading()
            is ErrorMessage -> {
                model.setLoading(false)
                model.uiState.emitMessage(result.message)
                // The screen is closed even on failure, so the user is not left on the result
                // screen after the settings step.
                activity.finish()
            }
            is SuccessState -> {
                model.setLoading(false)
                // finish() does not end this call, so the settings below are still cast and saved.
                // The cast requires a Response whose data is a SettingDto or null.
                activity.finish()
                val data = (result.data as Response<*>).data as SettingDto?
                model.localSession.save(data)
            }
            else -> {}
        }
    }
}
