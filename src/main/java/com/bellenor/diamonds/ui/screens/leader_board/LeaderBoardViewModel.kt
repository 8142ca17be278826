/*
 * Keeps the leaderboard rankings, the three podium slots and a loading flag as state flows, with
 * the mutable versions public so other code can write them. init starts a collector built from
 * this view model and a refresh routine. loadRankings runs a fetch call on the repository's
 * executor and passes each emitted value to LeaderBoardResultHandler's invoke, collected in
 * viewModelScope. Messages go to a private StatusStore.
 */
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
import app.network.requests.WalletRepository
import app.network.requests.LeaderBoardFetchCall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Leaderboard state: rankings start empty, and the podium's first, second and third places start
 * as null, meaning no one there yet.
 */
class LeaderBoardViewModel(private val leaderRepository: WalletRepository,
                           application: Application, localPreference: LocalPreference) : ViewModel(),
    MessageSink {
    val preferenceStore = PreferenceReader(localPreference, application)
    /**
     * loading starts false and is public and mutable, so any code with this view model can set it.
     */
    val loading = MutableStateFlow(false)
    private val statusStore = StatusStore()

    val rankingsState = MutableStateFlow<List<AuthResponseDto>>(emptyList())
    val rankings: StateFlow<List<AuthResponseDto>> = rankingsState.asStateFlow()

    /**
     * Each podium slot stays null until some writer sets it, so readers must handle the null case.
     */
    val firstPlaceState = MutableStateFlow<AuthResponseDto?>(null)
    val firstPlace: StateFlow<AuthResponseDto?> = firstPlaceState.asStateFlow()

    val secondPlaceState = MutableStateFlow<AuthResponseDto?>(null)
    val secondPlace: StateFlow<AuthResponseDto?> = secondPlaceState.asStateFlow()

    val thirdPlaceState = MutableStateFlow<AuthResponseDto?>(null)
    val thirdPlace: StateFlow<AuthResponseDto?> = thirdPlaceState.asStateFlow()

    init {
        viewModelScope.launch(block = LeaderBoardCollector(this))
        // this@LeaderBoardViewModel is needed because inside launch the plain this is the
        // CoroutineScope, not the view model.
        viewModelScope.launch { LeaderBoardRefresh(this@LeaderBoardViewModel)() }
    }

    override fun publish(message: String, isError: Boolean) {
        statusStore.publish(message, isError)
    }

    fun loadRankings()
    {
        // Every call starts another collection in viewModelScope without cancelling earlier ones,
        // so repeated calls can leave several handlers receiving results; all stop when the scope
        // is cancelled.
        leaderRepository.executor.execute { LeaderBoardFetchCall(leaderRepository)() }.onEach(
            LeaderBoardResultHandler(this)::invoke).launchIn(viewModelScope)

    }
}
