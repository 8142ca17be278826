package com.bellenor.diamonds.ui.screens.leader_board

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.PreferenceReader
import ads.StatusStore
import app.network.state.LocalPreference
import app.leaderboard.LeaderBoardCollector
import app.leaderboard.LeaderBoardRefresh as LeaderBoardLoadCoroutine
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto as UserItem
import app.leaderboard.LeaderBoardResultHandler
import app.network.requests.DailyBonusRepository as PaymentApiHolder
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
    val preferenceStore = PreferenceReader(localPreference, application)
    val loading = MutableStateFlow(false)
    private val statusStore = StatusStore()

    val rankingsState = MutableStateFlow<List<UserItem>>(emptyList())
    val rankings: StateFlow<List<UserItem>> = rankingsState.asStateFlow()

    val selectedState = MutableStateFlow<UserItem?>(null)
    val selected: StateFlow<UserItem?> = selectedState.asStateFlow()

    val filterState = MutableStateFlow<UserItem?>(null)
    val filter: StateFlow<UserItem?> = filterState.asStateFlow()

    val errorState = MutableStateFlow<UserItem?>(null)
    val error: StateFlow<UserItem?> = errorState.asStateFlow()

    init {
        // The collector and the load coroutine both run in viewModelScope and stop when the
        // ViewModel is cleared.
        viewModelScope.launch(block = LeaderBoardCollector(this))
        viewModelScope.launch { LeaderBoardLoadCoroutine(this@LeaderBoardViewModel)() }
    }

    override fun publish(message: String, isError: Boolean) {
        statusStore.publish(message, isError)
    }

    fun loadRankings()
    {
        // Every call launches a new collection; repeated calls leave earlier collectors running
        // alongside the new one in viewModelScope.
        leaderRepository.executor.execute { ProfileFetchCall(leaderRepository)() }.onEach(
            LeaderBoardResultHandler(this)::invoke).launchIn(viewModelScope)

    }
}
