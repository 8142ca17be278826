package com.bellenor.diamonds.ui.screens.leader_board

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.PreferenceReader
import ads.StatusStore
import app.network.state.LocalPreference
import app.leaderboard.LeaderBoardCollector
import app.leaderboard.LeaderBoardRefresh
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import app.leaderboard.LeaderBoardResultHandler
import app.network.requests.DailyBonusRepository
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
class LeaderBoardViewModel(private val leaderRepository: DailyBonusRepository,
                           application: Application, localPreference: LocalPreference) : ViewModel(),
    MessageSink {
    val preferenceStore = PreferenceReader(localPreference, application)
    val loading = MutableStateFlow(false)
    private val statusStore = StatusStore()

    val rankingsState = MutableStateFlow<List<AuthResponseDto>>(emptyList())
    val rankings: StateFlow<List<AuthResponseDto>> = rankingsState.asStateFlow()

    val selectedState = MutableStateFlow<AuthResponseDto?>(null)
    val selected: StateFlow<AuthResponseDto?> = selectedState.asStateFlow()

    val filterState = MutableStateFlow<AuthResponseDto?>(null)
    val filter: StateFlow<AuthResponseDto?> = filterState.asStateFlow()

    val errorState = MutableStateFlow<AuthResponseDto?>(null)
    val error: StateFlow<AuthResponseDto?> = errorState.asStateFlow()

    init {
        // The collector and the load coroutine both run in viewModelScope and stop when the
        // ViewModel is cleared.
        viewModelScope.launch(block = LeaderBoardCollector(this))
        viewModelScope.launch { LeaderBoardRefresh(this@LeaderBoardViewModel)() }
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
