/*
 * Suspending block that calls collectConnectivity on the view model's connectivity monitor; the
 * scope argument is ignored.
 */
package app.quiz.ui

import com.bellenor.diamonds.ui.screens.quiz.QuizViewModel
import kotlinx.coroutines.CoroutineScope

internal class QuizConnectivityContinuation(
    private val viewModel: QuizViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.connectivityMonitor.collectConnectivity()
    }
}
