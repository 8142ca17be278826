/*
 * QuizCountdownTimer launches this step on timeout. It reads the current question from
 * pendingAdFlow and the chosen answer from answerFlow, writes the graded list through
 * questionsState, and advances through pendingAdState and answerState. The quiz session is
 * cancelled before grading. It is restarted only when another question follows and that question
 * is not the midpoint.
 */
package app.quiz.ui

import android.app.Activity
import android.content.Intent
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.quiz.QuizViewModel
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Registra la respuesta de la pregunta actual y pasa a la siguiente o, tras
 * la última, abre la pantalla de resultados.
 */
internal class QuizResultContinuation(
    private val viewModel: QuizViewModel,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A blank answer is rejected only while more than one second remains, so a timeout with no
        // answer still advances and is graded.
        if (viewModel.answerFlow.value.isBlank() && viewModel.timerFlow.value > 1) {
            val message = viewModel.application.getString(R.string.select_answer_before_going_to_next_question)
            viewModel.messenger.emitMessage(message)
            return
        }

        viewModel.quizSession?.cancel()

        val quiz = viewModel.questionsFlow.value
        val currentQuestion = viewModel.pendingAdFlow.value
        // index is -1 when the current question is null or not in the list. That skips the update
        // below and falls through to the results branch.
        val index = quiz.indexOf(currentQuestion)
        val updatedQuestions = ArrayList(viewModel.questionsState.value)
        val updatedQuestion = viewModel.pendingAdFlow.value?.copy(
            isAttempted = true,
            isRight = viewModel.answerFlow.value == viewModel.pendingAdFlow.value?.correctAnswer,
        )
        if (updatedQuestion != null && index > -1) {
            updatedQuestions[index] = updatedQuestion
        }
        viewModel.questionsState.value = updatedQuestions

        // Se vuelve a leer la lista para incluir la respuesta recién registrada.
        val questions = viewModel.questionsFlow.value
        if (index > -1 && index < questions.size - 1) {
            viewModel.pendingAdState.value = questions[index + 1]
            viewModel.answerState.value = ""

            // At the midpoint, e.g. moving to index 5 of 10 questions, a rewarded ad is loaded on
            // the main thread instead of restarting the session.
            if (index + 1 == questions.size / 2) {
                withContext(Dispatchers.Main, QuizFinishContinuation(viewModel, activity))
            } else {
                viewModel.quizSession?.start()
            }
        } else {
            val reward = viewModel.reward / questions.size
            val rights = questions.count { it.isRight == true }
            val wrongs = questions.count { it.isRight != true }
            // Integer division truncates, e.g. 7 right out of 9 gives 77. wrongs also counts
            // unattempted questions whose isRight is null.
            val percentage = rights * 100 / questions.size

            Intent(activity, QuizResultActivity::class.java).apply {
                putExtra("REWARD", reward * rights)
                putExtra("RIGHT", rights)
                putExtra("WRONG", wrongs)
                putExtra("ACCURACY", percentage)
                putExtra("TOTAL_QUIZ", questions.size)
                activity.startActivity(this)
            }
            activity.finish()
        }
    }

}
