package com.bellenor.diamonds.ui.screens.about

import ads.InterstitialAds
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.StatusStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.state.LocalPreference
import connectivity.ConnectivityObserver
import kotlinx.coroutines.launch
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
    val uiState = localSession.user
    val adManager = InterstitialAds()

    init {
        viewModelScope.launch { connectivity.collectConnectivity() }
    }

    override fun publish(message: String, isReady: Boolean) = status.publish(message, isReady)
}
