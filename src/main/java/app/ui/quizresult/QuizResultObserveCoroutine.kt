/*
 * Collects connectivity changes through the view model's monitor, suspending for as long as
 * collectConnectivity runs.
 */
package app.ui.quizresult

import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultViewModel
import kotlinx.coroutines.CoroutineScope

class QuizResultObserveCoroutine(private val model: QuizResultViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.connectivityMonitor.collectConnectivity()
    }
}
