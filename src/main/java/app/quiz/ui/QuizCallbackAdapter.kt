package app.quiz.ui

import com.bellenor.diamonds.ui.screens.quiz.QuizActivity
import com.bellenor.diamonds.ui.screens.quiz.QuizViewModel

/** Bound quiz screen callbacks: toggles the quit dialog or finishes the activity, chosen by [variant]. */
internal class QuizCallbackAdapter(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {
    /**
     * Variants 0 and any unlisted value both toggle the dialog, so a receiver that is not a
     * QuizViewModel fails the cast at call time.
     */
    override fun invoke() {
        when (variant) {
            0 -> (receiver as QuizViewModel).toggleDialog()

            1 -> (receiver as QuizActivity).finish()

            else -> (receiver as QuizViewModel).toggleDialog()
        }
    }
}
