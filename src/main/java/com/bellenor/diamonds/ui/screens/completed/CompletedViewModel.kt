/*
 * Holds the completed-games screen state as mutable flows, each paired with a read-only view: the
 * search query, the item list, the loading flag and the page number. On creation it starts two
 * jobs in viewModelScope. Each job is given the view model itself, so it can read and write those
 * flows. sendRequest streams a page from the repository and passes each emission to
 * CompletedPageFlow. publish forwards user messages to the StatusStore.
 */
package com.bellenor.diamonds.ui.screens.completed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lists.CompletedLoadJob
import completedscreen.CompletedPageFlow
import completedscreen.CompletedSyncJob
import session.LocalSession
import app.network.state.LocalPreference
import app.domain.Repository
import ads.MessageSink
import ads.PreferenceReader
import ads.StatusStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.network.requests.GameRepository

class CompletedViewModel(
    repository: GameRepository,
    localSession: LocalSession,
    localPreference: LocalPreference,
    application: Application
) : MessageSink, ViewModel() {

    /**
     * Built from a GameRepository but held as Repository, so only Repository's members can be
     * called through it.
     */
    val repository: Repository = repository

    val messageQueue = StatusStore()

    val preferenceRepository = PreferenceReader(localPreference, application)

    val userFlow = localSession.settings

    val _query = MutableStateFlow("")
    val query = _query.asStateFlow()

    val itemsState = MutableStateFlow<List<Any>>(emptyList())
    val items = itemsState.asStateFlow()
    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
    val pageState = MutableStateFlow(1)
    val page = pageState.asStateFlow()

    val pageSize = 15

    /**
     * Both jobs run concurrently and are cancelled when the view model is cleared; launching them
     * in this order does not decide which one finishes first.
     */
    init {
        viewModelScope.launch { CompletedLoadJob(this@CompletedViewModel)() }
        viewModelScope.launch { CompletedSyncJob(this@CompletedViewModel)() }
    }

    override fun publish(message: String, isLong: Boolean) {
        messageQueue.publish(message, isLong)
    }

    /**
     * Each call starts another collection without cancelling earlier ones, and a new
     * CompletedPageFlow handles every emission.
     */
    fun sendRequest(id: Int, key: String) {
        repository.loadPageById(id, key).onEach {
            CompletedPageFlow(this)(it)
        }.launchIn(viewModelScope)
    }
}
