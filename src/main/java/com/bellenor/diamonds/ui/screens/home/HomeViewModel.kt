package com.bellenor.diamonds.ui.screens.home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.DiamondsResultCollector
import app.actions.FavoritesResultCollector
import actions.HomeRefreshCoroutine
import app.actions.HomeViewModelLoadCoroutine
import app.actions.OrdersResultCollector
import ads.MessageSink
import ads.PreferenceReader
import ads.StatusStore
import app.network.state.LocalPreference
import session.LocalSession
import app.network.requests.AuthRefreshCall
import repository.DataApiHolder
import app.network.requests.DataFetchCall
import app.network.requests.LoadSessionContinuation
import repository.MatchRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Random

/**
 * Screen state for home: three lists exposed read-only, each starting empty so collectors render
 * nothing until the first result arrives.
 */
class HomeViewModel(private val gameRepository: DataApiHolder, private val matchRepository: MatchRepository, localPreference: LocalPreference,
                    application: Application, localSession: LocalSession
) : ViewModel(), MessageSink {
    private val localPreferences = PreferenceReader(localPreference, application)
    private val statusStore = StatusStore()
    private val random = Random()
    val user=localSession.user
    val token=localSession.token

    private val _items = MutableStateFlow<List<DiamondGameItem>>(emptyList())
    val items: StateFlow<List<DiamondGameItem>> = _items.asStateFlow()

    private val _stats = MutableStateFlow<List<Game>>(emptyList())
    val stats: StateFlow<List<Game>> = _stats.asStateFlow()

    private val _banner = MutableStateFlow<List<OrderItem>>(emptyList())
    val banner: StateFlow<List<OrderItem>> = _banner.asStateFlow()
    init {
        // Both coroutines start in viewModelScope, so they are cancelled when the ViewModel is
        // cleared; their relative order is not guaranteed once launched.
        viewModelScope.launch(block = HomeViewModelLoadCoroutine(this))
        viewModelScope.launch(block = HomeRefreshCoroutine(this))
    }

    /**
     * Messages are forwarded to the status store, so callers passing this as a MessageSink share
     * one message state.
     */
    override fun publish(message: String, isError: Boolean) {
        statusStore.publish(message, isError)
    }

    fun collectFlows() {
        // Each load starts its own collection in viewModelScope; calling collectFlows again adds
        // further collectors rather than replacing the existing ones.
        matchRepository.matchService.load(AuthRefreshCall(matchRepository)).onEach(DiamondsResultCollector(this)).launchIn(viewModelScope)
        gameRepository.dataService.load(DataFetchCall(gameRepository)).onEach(FavoritesResultCollector(this)).launchIn(viewModelScope)
        gameRepository.dataService.load(LoadSessionContinuation(gameRepository)).onEach(OrdersResultCollector(this)).launchIn(viewModelScope)
    }
}
