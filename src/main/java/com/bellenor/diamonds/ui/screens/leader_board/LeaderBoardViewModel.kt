package com.bellenor.diamonds.ui.screens.leader_board

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.PreferenceReader
import ads.StatusStore
import app.network.state.LocalPreference
import app.leaderboard.LeaderBoardCollector
import leaderboard.LeaderBoardLoadCoroutine
import app.leaderboard.LeaderBoardResultHandler
import repository.PaymentApiHolder
import app.network.requests.ProfileFetchCall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Leaderboard state: rankings start empty, while selection, filter and error start as null,
 * meaning none chosen and no error.
 */
class LeaderBoardViewModel(private val leaderRepository: PaymentApiHolder,
                           application: Application, localPreference: LocalPreference) : ViewModel(),
    MessageSink {
    private val localPreferences = PreferenceReader(localPreference, application)
    private val statusStore = StatusStore()

    private val _rankings = MutableStateFlow<List<UserItem>>(emptyList())
    val rankings: StateFlow<List<UserItem>> = _rankings.asStateFlow()

    private val _selected = MutableStateFlow<UserItem?>(null)
    val selected: StateFlow<UserItem?> = _selected.asStateFlow()

    private val _filter = MutableStateFlow<Data.BoardName?>(null)
    val filter: StateFlow<Data.BoardName?> = _filter.asStateFlow()

    private val _error = MutableStateFlow<Data.Error?>(null)
    val error: StateFlow<Data.Error?> = _error.asStateFlow()

    init {
        // The collector and the load coroutine both run in viewModelScope and stop when the
        // ViewModel is cleared.
        viewModelScope.launch(block = LeaderBoardCollector(this))
        viewModelScope.launch(block = LeaderBoardLoadCoroutine(this))
    }

    override fun publish(message: String, isError: Boolean) {
        statusStore.publish(message, isError)
    }

    fun loadRankings()
    {
        // Every call launches a new collection; repeated calls leave earlier collectors running
        // alongside the new one in viewModelScope.
        leaderRepository.paymentService.load(ProfileFetchCall(leaderRepository)).onEach(
            LeaderBoardResultHandler(this)).launchIn(viewModelScope)

    }
}
