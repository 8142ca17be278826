/*
 * Keeps the game join screen's state in the view model: the room, page, team, joined flag, count,
 * items, error and rank, each a mutable flow with a read-only view. Repositories arrive as
 * concrete types and are stored as narrower interfaces. On creation two refresh actions run in
 * viewModelScope. updateProgress and joinGame each start a repository flow whose emissions go to
 * listEventHandler or to JoinGameResultHandler. Several getters expose the mutable flows so that
 * the activity and the handlers can write them.
 */
package com.bellenor.diamonds.ui.screens.game_join

import android.app.Activity
import app.network.requests.PreferencesStore
import app.ui.about.ScreenCallback
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.InterstitialAds
import connectivity.ConnectivityObserver
import session.LocalSession
import app.domain.SessionRepository
import app.domain.AccountStore
import app.network.state.LocalPreference
import app.domain.Repository
import notification.MessagingRepository
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.PreferenceReader
import ads.StatusStore
import joinscreen.JoinGameResultHandler
import app.gamejoin.listEventHandler
import app.gamejoin.refreshFirstAction
import app.gamejoin.refreshSecondAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.network.requests.AuthFlowProvider
import app.network.requests.GameRepository

class GameJoinViewModel(
    repository: GameRepository,
    connectivityObserver: ConnectivityObserver,
    val localSession: LocalSession,
    application: Application,
    accountStore: AccountStore,
    settingsRepository: AuthFlowProvider,
    val fcmManager: MessagingRepository,
    val localPreference: LocalPreference,
) : MessageSink, ViewModel() {
    /**
     * GameRepository narrowed to Repository; loadGame, loadPageRange and join are all called
     * through this type.
     */
    val repository: Repository = repository
    val accountStore: AccountStore = accountStore
    val settingsRepository: SessionRepository = settingsRepository
    val messageQueue = StatusStore()
    val connectivityMonitor = NetworkStatusMonitor(connectivityObserver)
    val preferenceRepository = PreferenceReader(localPreference, application)
    val timerHelper = InterstitialAds()

    val userFlow = localSession.user
    val sessionFlow = localSession.settings

    val _gameState = MutableStateFlow<com.bellenor.diamonds.data.dto.game.GameRoomDto?>(null)
    val game = _gameState.asStateFlow()

    val _page = MutableStateFlow(0)
    val page = _page.asStateFlow()
    val _scoreState = MutableStateFlow(0)
    val score = _scoreState.asStateFlow()
    val _joinedState = MutableStateFlow(false)
    val joined = _joinedState.asStateFlow()
    /**
     * count starts at 1 and maxCount is fixed at 15. The activity passes the current count to
     * updateProgress as the range limit.
     */
    val _count = MutableStateFlow(1)
    val count = _count.asStateFlow()
    val maxCount = 15

    val _itemsState = MutableStateFlow<List<Any>>(emptyList())
    val items = _itemsState.asStateFlow()
    val _error = MutableStateFlow<Any?>(null)
    val error = _error.asStateFlow()
    val _rank = MutableStateFlow(0)
    val rank = _rank.asStateFlow()

    /**
     * Stays 0 unless GameJoinActivity receives a positive ID extra.
     */
    var gameId = 0

    val gameState get() = game
    /**
     * These getters return the mutable flows rather than the read-only views, so callers can write
     * through them. gameState is the exception and returns the read-only game.
     */
    val countState get() = _count
    /** The chosen team's id. */
    val teamState get() = _scoreState
    val pageState get() = _page
    /**
     * Unchecked cast: it throws ClassCastException when the injected LocalPreference is not a
     * PreferencesStore.
     */
    val preferencesStore get() = localPreference as PreferencesStore
    val interstitialAds get() = timerHelper

    /** The interstitial has loaded or closed: its loading message goes. */
    fun onInterstitialAdDismissed(activity: Activity) = ScreenCallback(4, this, activity)(false)

    /** Follows the room until it is live or completed. */
    fun joinGame(roomId: Int) = joinGame(this, roomId)

    /**
     * Both refresh actions run concurrently and are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch { refreshFirstAction() }
        viewModelScope.launch { refreshSecondAction() }
    }

    override fun publish(message: String, isLong: Boolean) {
        messageQueue.publish(message, isLong)
    }

    /**
     * Each call starts a new collection in viewModelScope without cancelling earlier ones.
     */
    fun updateProgress(id: Int, limit: Int) {
        repository.loadPageRange(id, limit).onEach {
            listEventHandler(it)
        }.launchIn(viewModelScope)
    }

    suspend fun registerDevice(token: String) {
        messageQueue.emitMessage(token)
    }

    companion object {
        /**
         * Takes the model explicitly so it can live in the companion. Each emission gets a new
         * JoinGameResultHandler, and collection lasts as long as the model's viewModelScope.
         */
        fun joinGame(model: GameJoinViewModel, pageId: Int) {
            model.repository.join(pageId).onEach {
                JoinGameResultHandler(model)(it)
            }.launchIn(model.viewModelScope)
        }
    }
}
