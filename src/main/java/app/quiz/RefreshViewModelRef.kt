/*
 * Resets paging to page one with an empty category list and a cleared loading flag, then loads
 * that page again.
 */
package app.quiz

import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryViewModel

class RefreshViewModelRef(private val model: QuizCategoryViewModel) : () -> Unit {
    override fun invoke() {
        with(model) {
            pageState.value = 1
            loadingState.value = false
            categoriesState.value = emptyList()
            loadCategory(pageFlow.value)
        }
    }
}
