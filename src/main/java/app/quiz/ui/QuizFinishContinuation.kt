/*
 * Loads a rewarded ad for the held activity through the view model; QuizResultContinuation runs it
 * on the main dispatcher at the quiz midpoint.
 */
package app.quiz.ui

import android.app.Activity
import com.bellenor.diamonds.ui.screens.quiz.QuizViewModel
import kotlinx.coroutines.CoroutineScope

internal class QuizFinishContinuation(
    private val viewModel: QuizViewModel,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRewardedAd(activity)
    }
}
