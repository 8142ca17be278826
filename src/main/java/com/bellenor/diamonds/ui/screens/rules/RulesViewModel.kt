/*
 * Holds rules-screen state: an untyped list of rules, a StatusStore for messages and loading, a
 * NetworkStatusMonitor, a PreferenceReader and an InterstitialAds instance. The init block
 * launches two observer coroutines in viewModelScope that run side by side and stop when the view
 * model is cleared. The getters below re-expose these objects under other names. rulesState hands
 * out the mutable flow itself, so code outside can replace the list.
 */
package com.bellenor.diamonds.ui.screens.rules

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.InterstitialAds
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.PreferenceReader
import ads.StatusStore
import connectivity.ConnectivityObserver
import session.LocalSession
import app.network.requests.GameRepository
import app.network.state.LocalPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.rules.ObserveFlagCoroutine
import app.rules.ObserveStateCoroutine

class RulesViewModel(
    gameRepository: GameRepository,
    connectivityObserver: ConnectivityObserver,
    localSession: LocalSession,
    val localPreference: LocalPreference,
    application: Application
) : ViewModel(), MessageSink {
    /**
     * Public so that RulesActivity can collect getFullListPage from it.
     */
    val gameRepository: GameRepository = gameRepository

    private val statusStore = StatusStore()

    val networkMonitor = NetworkStatusMonitor(connectivityObserver)

    val preferenceStore =
        PreferenceReader(
            localPreference, application
        )

    private val events =
        InterstitialAds()

    override fun publish(message: String, shortDuration: Boolean) {
        statusStore.publish(message, shortDuration)
    }

    val currentSession = localSession.settings

    /**
     * Starts as an empty list, so the screen shows nothing until something writes through
     * rulesState.
     */
    private val _rules = MutableStateFlow<List<Any>>(emptyList())
    val rules: StateFlow<List<Any>> = _rules.asStateFlow()

    /** The rules screen reads these under the names below. */
    val analyticsHelper get() = statusStore
    val rulesState get() = _rules
    val rulesFlow get() = rules
    val sessionState get() = currentSession
    val adManager get() = events

    /**
     * Writes the flag into statusStore.readyState, the same store that publish and analyticsHelper
     * use.
     */
    fun setLoading(loading: Boolean) {
        statusStore.readyState.value = loading
    }

    init{
        // The two launches are independent of each other; neither waits for the other to finish.
        viewModelScope.launch() {
            ObserveStateCoroutine(this@RulesViewModel).run()
        }
        viewModelScope.launch {
            ObserveFlagCoroutine(this@RulesViewModel).run()
        }
    }
}
