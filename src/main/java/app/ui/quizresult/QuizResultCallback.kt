/*
 * Runs a screen action chosen by a fixed id. Id 1 finishes the QuizResultActivity, while id 0 and
 * every other id toggle the view model's dialog. The receiver must match the type that its id
 * expects, or the cast throws.
 */
package app.ui.quizresult

import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultActivity
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultViewModel

class QuizResultCallback(private val receiver: Any, private val switchingId: Int) : Function0<Unit> {
    override fun invoke() {
        when (switchingId) {
            0 -> (receiver as QuizResultViewModel).toggleDialog()
            1 -> (receiver as QuizResultActivity).finish()
            else -> (receiver as QuizResultViewModel).toggleDialog()
        }
    }
}
