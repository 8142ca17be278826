/*
 * Holds state for the upcoming list: an item list, a message text and the session settings flow.
 * Construction starts a load job and a refresh job in viewModelScope, each given this view model.
 * loadByType fetches page 1 of a type and passes each result to UpcomingResultHandler, which is
 * also built with this view model. Messages sent through MessageSink go to a private StatusStore.
 */
package com.bellenor.diamonds.ui.screens.upcoming

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.PreferenceReader
import ads.StatusStore
import com.bellenor.diamonds.data.dto.setting.SettingDto
import app.network.state.LocalPreference
import app.network.requests.GameRepository
import session.LocalSession
import app.ui.upcoming.UpcomingLoadJob
import upcoming.UpcomingRefreshJob
import upcoming.UpcomingResultHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UpcomingViewModel(
    private val remoteSource: GameRepository,
    localSession: LocalSession,
    localPreference: LocalPreference,
    application: Application
) : ViewModel(), MessageSink {

    private val messenger = StatusStore()
    val preferenceRepository = PreferenceReader(localPreference, application)

    /**
     * This is the same MutableStateFlow instance as localSession.settings, so a write through
     * either one is seen by both.
     */
    val sessionFlow: MutableStateFlow<SettingDto?> = localSession.settings

    private val messageState = MutableStateFlow("")
    val messageFlow: StateFlow<String> = messageState.asStateFlow()

    /**
     * Public and mutable, so any holder of this view model, including the jobs and handler given
     * it, can replace the list; screens read items.
     */
    val itemsState = MutableStateFlow(emptyList<Any>())
    val items: StateFlow<List<Any>> = itemsState.asStateFlow()
    init {
        viewModelScope.launch { UpcomingLoadJob(this@UpcomingViewModel)() }
        viewModelScope.launch { UpcomingRefreshJob(this@UpcomingViewModel)() }
    }

    override fun publish(message: String, isErrorMessage: Boolean) {
        messenger.publish(message, isErrorMessage)
    }

    fun loadByType(type: String) {
        // Each call starts a new collection in viewModelScope. Earlier collections keep running,
        // and all of them stop when the view model is cleared.
        remoteSource.loadPageById(page = 1, type = type)
            .onEach(UpcomingResultHandler(viewModel = this)::invoke)
            .launchIn(viewModelScope)
    }
}
