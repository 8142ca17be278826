package util

import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryViewModel

/** Shows or hides the quiz categories' loading dialog. */
fun QuizCategoryViewModel.setLoading(loading: Boolean = true) {
    messenger.readyState.value = loading
}
