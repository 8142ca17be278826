/*
 * Applies one result state to the quiz category view model. A loading state calls setLoading with
 * its default argument. A success clears loading and merges the returned categories. An error
 * clears loading and forwards its message to the messenger.
 */
package app.quiz

import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.quiz.QuizCategoryDto
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryViewModel
import util.setLoading

class HandleResponseCoroutine(private val model: QuizCategoryViewModel) {
    suspend operator fun invoke(result: ResultState) {
        when (result) {
            is LoadingState -> with(model) {
                setLoading()
            }

            /**
             * Adds the latest items emitted to the model, or marks the list as finished when none arrive
             */
            is SuccessState -> with(model) {
                setLoading(false)

                ((result.response as Response<*>).data as List<QuizCategoryDto>?)?.let { responseList ->
                    if (responseList.isNotEmpty()) {
                        // Builds a new list instead of mutating the held one, so 10 held plus 10
                        // arriving assigns a distinct 20-item list.
                        val newList = categoriesState.value.toMutableList().apply {
                            addAll(responseList)
                        }
                        categoriesState.value = newList
                    } else {
                        loadingState.value = true
                    }
                }
            }

            is ErrorMessage -> {
                val errorState = result.message
                model.setLoading(false)
                model.messenger.emitMessage(errorState)
            }
        }
    }
}
