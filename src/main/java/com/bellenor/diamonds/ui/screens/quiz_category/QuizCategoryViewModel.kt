/*
 * Pages through the quiz categories, with pageState starting at 1. loadCategory runs
 * QuizCategoryPageFetchCall through the repository's executor and passes each emitted state to
 * HandleResponseCoroutine. FetchFirstPageCoroutine and FetchNextPageCoroutine start in init in
 * viewModelScope, next to the first load. The list, the page and the loading flag are
 * MutableStateFlows shared by these coroutines and the handler, and the screen sees them
 * read-only.
 */
package com.bellenor.diamonds.ui.screens.quiz_category

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.PreferenceReader
import ads.StatusStore
import app.network.requests.QuizCategoryPageFetchCall
import app.network.requests.QuizRepository
import app.network.state.LocalPreference
import app.quiz.FetchFirstPageCoroutine
import app.quiz.FetchNextPageCoroutine
import app.quiz.HandleResponseCoroutine
import com.bellenor.diamonds.data.dto.quiz.QuizCategoryDto
import connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import session.LocalSession

/**
 * The quiz categories, loaded page by page from the backend; an empty page marks the end of the
 * list (loadingState true).
 */
class QuizCategoryViewModel(
    private val quizRepository: QuizRepository,
    connectivityObserver: ConnectivityObserver,
    localPreference: LocalPreference,
    localSession: LocalSession,
    application: Application,
) : ViewModel(), MessageSink {
    val messenger = StatusStore()
    val connectivityMonitor = NetworkStatusMonitor(connectivityObserver)
    val localStore = PreferenceReader(localPreference, application)
    val settings = localSession.settings

    /**
     * Each mutable state has a read-only view next to it, and the getters ending in Flow below are
     * further aliases of those same flows.
     */
    val categoriesState = MutableStateFlow<List<QuizCategoryDto>>(emptyList())
    val categories = categoriesState.asStateFlow()
    val pageState = MutableStateFlow(1)
    val pageFlow = pageState.asStateFlow()
    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
    val categoriesFlow get() = categories
    val loadingFlow get() = loading
    val settingFlow get() = settings
    val pageSize = 10
    val random = java.util.Random()

    /**
     * Both coroutines are tied to viewModelScope, so they stop when the view model is cleared.
     */
    init {
        viewModelScope.launch { FetchFirstPageCoroutine(this@QuizCategoryViewModel)() }
        viewModelScope.launch { FetchNextPageCoroutine(this@QuizCategoryViewModel)() }
        // Requests the page that pageFlow holds at this point, which starts at 1.
        loadCategory(pageFlow.value)
    }

    /**
     * Messages go to the StatusStore.
     */
    override fun publish(message: String, isReady: Boolean) = messenger.publish(message, isReady)



    /**
     * Each call starts its own collection in viewModelScope. Every state the executor emits,
     * whether loading, success or error, goes to HandleResponseCoroutine, which decides what
     * changes in the shared flows.
     */
    fun loadCategory(page: Int) {
        quizRepository.executor.execute { QuizCategoryPageFetchCall(quizRepository, page)() }
            .onEach { HandleResponseCoroutine(this)(it) }
            .launchIn(viewModelScope)
    }
}
