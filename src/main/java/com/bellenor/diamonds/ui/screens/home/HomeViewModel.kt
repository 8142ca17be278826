/*
 * Holds the home screen's daily tasks, quiz wars and quiz categories as three lists that start
 * empty and are exposed as read-only StateFlows. The backing MutableStateFlows are public, so
 * anything holding this view model can write the lists while the UI observes the StateFlow views.
 * On construction two coroutines built from this view model start in viewModelScope. refresh()
 * runs one fetch call per list on its repository's executor and sends each emitted value to a
 * collector built from this view model. Messages sent to publish go to a private StatusStore.
 */
package com.bellenor.diamonds.ui.screens.home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.DailyTasksResultCollector
import app.actions.QuizWarsResultCollector
import app.actions.HomeRefreshCoroutine
import com.bellenor.diamonds.data.dto.daily_task.DailyTaskDto
import com.bellenor.diamonds.data.dto.quiz.QuizCategoryDto
import com.bellenor.diamonds.data.dto.quiz.QuizWarDto
import app.actions.HomeViewModelLoadCoroutine
import app.actions.QuizCategoriesResultCollector
import ads.MessageSink
import ads.PreferenceReader
import ads.StatusStore
import app.network.state.LocalPreference
import session.LocalSession
import app.network.requests.DailyTasksFetchCall
import app.network.requests.QuizRepository
import app.network.requests.QuizWarsFetchCall
import app.network.requests.QuizCategoriesFetchCall
import app.network.requests.DailyTaskRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Random

class HomeViewModel(private val quizRepository: QuizRepository, private val dailyTaskRepository: DailyTaskRepository, localPreference: LocalPreference,
                    application: Application, localSession: LocalSession
) : ViewModel(), MessageSink {
    val localPreferences = PreferenceReader(localPreference, application)
    private val statusStore = StatusStore()
    val random = Random()
    /**
     * user, token and settings are read once from the session when the view model is built;
     * because they are vals, later reassignment of those session properties is not seen here.
     */
    val user=localSession.user
    val token=localSession.token
    val settings = localSession.settings

    /**
     * asStateFlow wraps the same state, so a write to _dailyTasks is seen at once by collectors of
     * dailyTasks; the same pairing holds for quiz wars and categories below.
     */
    val _dailyTasks = MutableStateFlow<List<DailyTaskDto>>(emptyList())
    val dailyTasks: StateFlow<List<DailyTaskDto>> = _dailyTasks.asStateFlow()

    val _quizWars = MutableStateFlow<List<QuizWarDto>>(emptyList())
    val quizWars: StateFlow<List<QuizWarDto>> = _quizWars.asStateFlow()

    val _quizCategories = MutableStateFlow<List<QuizCategoryDto>>(emptyList())
    val quizCategories: StateFlow<List<QuizCategoryDto>> = _quizCategories.asStateFlow()
    init {
        // Both coroutines run in viewModelScope and are cancelled when the view model is cleared;
        // launching them in this order does not fix the order in which they finish.
        viewModelScope.launch(block = HomeViewModelLoadCoroutine(this))
        viewModelScope.launch(block = HomeRefreshCoroutine(this))
    }

    override fun publish(message: String, isError: Boolean) {
        statusStore.publish(message, isError)
    }

    fun refresh() {
        // Each load starts its own collection in viewModelScope; calling refresh again adds
        // further collectors rather than replacing the existing ones.
        dailyTaskRepository.executor.execute { DailyTasksFetchCall(dailyTaskRepository)() }.onEach(DailyTasksResultCollector(this)).launchIn(viewModelScope)
        // Quiz wars and quiz categories both use quizRepository's executor, while daily tasks use
        // the daily task repository's executor.
        quizRepository.executor.execute { QuizWarsFetchCall(quizRepository)() }.onEach(QuizWarsResultCollector(this)).launchIn(viewModelScope)
        quizRepository.executor.execute { QuizCategoriesFetchCall(quizRepository)() }.onEach(QuizCategoriesResultCollector(this)).launchIn(viewModelScope)
    }
}
