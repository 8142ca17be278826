/*
 * Counts down 60 seconds in 100 ms ticks; on finishing it cancels the quiz session and launches
 * QuizResultContinuation in viewModelScope.
 */
package app.quiz.ui

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.ui.screens.quiz.QuizViewModel
import kotlinx.coroutines.launch

internal class QuizCountdownTimer(
    private val viewModel: QuizViewModel,
    private val activity: Activity,
) : CountDownTimer(60000, 100) {

    override fun onFinish() {
        viewModel.quizSession?.cancel()
        viewModel.viewModelScope.launch(block = QuizResultContinuation(viewModel, activity))
    }

    override fun onTick(millisUntilFinished: Long) {
        // Remaining time in fractional seconds, e.g. 2500 ms left gives 2.5.
        viewModel.timerState.value = millisUntilFinished / 1000f
    }
}
