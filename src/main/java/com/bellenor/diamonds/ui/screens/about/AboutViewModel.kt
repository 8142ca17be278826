/*
 * Holds the about screen's state: a StatusStore that publish forwards to, a NetworkStatusMonitor
 * fed by the observer, the session's settings, the current year and an InterstitialAds instance.
 * Connectivity collection starts in init and runs in viewModelScope, so it ends when the view
 * model is cleared.
 */
package com.bellenor.diamonds.ui.screens.about

import ads.InterstitialAds
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.StatusStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.state.LocalPreference
import connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import session.LocalSession

/** The about screen: the network state, the server settings and the interstitial shown on entry. */
class AboutViewModel(
    connectivityObserver: ConnectivityObserver,
    localSession: LocalSession,
    val preferences: LocalPreference,
) : ViewModel(), MessageSink {
    val status = StatusStore()
    val connectivity = NetworkStatusMonitor(connectivityObserver)
    val settings = localSession.settings
    /** The year the copyright line shows. */
    val uiState = MutableStateFlow(Calendar.getInstance().get(Calendar.YEAR))
    val adManager = InterstitialAds()

    init {
        viewModelScope.launch { connectivity.collectConnectivity() }
    }

    /**
     * MessageSink messages go straight to the status store.
     */
    override fun publish(message: String, isReady: Boolean) = status.publish(message, isReady)
}
