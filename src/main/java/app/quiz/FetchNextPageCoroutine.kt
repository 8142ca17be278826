/*
 * A suspending callable that reads the view model's local store preferences and returns when that
 * read returns.
 */
package app.quiz

import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryViewModel

class FetchNextPageCoroutine(private val model: QuizCategoryViewModel) {
    suspend operator fun invoke() {
        model.localStore.readPreferences()
    }
}
