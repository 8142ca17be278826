/*
 * A suspending callable that runs the view model's connectivity collection and returns when that
 * call returns.
 */
package app.quiz

import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryViewModel

class FetchFirstPageCoroutine(private val model: QuizCategoryViewModel) {
    suspend operator fun invoke() {
        model.connectivityMonitor.collectConnectivity()
    }
}
