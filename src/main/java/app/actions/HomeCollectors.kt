package app.actions

import app.network.ErrorMessage
import app.network.NetworkState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.daily_task.DailyTaskDto
import com.bellenor.diamonds.data.dto.quiz.QuizCategoryDto
import com.bellenor.diamonds.data.dto.quiz.QuizWarDto
import com.bellenor.diamonds.ui.screens.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the home lists from their server results; a failure goes to the screen's message. */
open class HomeListCollector<T>(private val model: HomeViewModel, private val list: MutableStateFlow<List<T>>) :
    suspend (NetworkState<*>) -> Unit {
    override suspend fun invoke(result: NetworkState<*>) {
        when (result) {
            is SuccessState -> @Suppress("UNCHECKED_CAST")
            list.value = ((result.response as Response<*>).data as List<T>?).orEmpty()
            is ErrorMessage -> model.publish(result.message, true)
            else -> {}
        }
    }
}

/** The daily tasks. */
class DailyTasksResultCollector(model: HomeViewModel) : HomeListCollector<DailyTaskDto>(model, model._dailyTasks)

/** The quiz wars. */
class QuizWarsResultCollector(model: HomeViewModel) : HomeListCollector<QuizWarDto>(model, model._quizWars)

/** The quiz categories. */
class QuizCategoriesResultCollector(model: HomeViewModel) : HomeListCollector<QuizCategoryDto>(model, model._quizCategories)

/** Redirects to registration once the stored token is gone. */
class HomeViewModelLoadCoroutine(private val model: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.localPreferences.readPreferences()
}

/** Loads the home lists when the screen opens. */
class HomeRefreshCoroutine(private val model: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.refresh()
}
