/*
 * Reads the stored preferences through the view model's local store; invoke finishes once
 * readPreferences returns.
 */
package app.ui.quizresult

import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultViewModel
import kotlinx.coroutines.CoroutineScope

class QuizResultLoadCoroutine(private val model: QuizResultViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.localStore.readPreferences()
    }
}
