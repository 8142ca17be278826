/*
 * Holds the share screen's state: a message text, a URL, a copied flag, a network monitor,
 * interstitial ads state and session settings. Several getters expose the same objects under other
 * names. On creation two collectors start on viewModelScope, and published messages go to a
 * StatusStore.
 */
package com.bellenor.diamonds.ui.screens.share

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.InterstitialAds
import ads.StatusStore
import ads.MessageSink
import ads.NetworkStatusMonitor
import connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.state.LocalPreference
import session.LocalSession

class ShareViewModel(
    connectivityObserver: ConnectivityObserver,
    val localPreference: LocalPreference,
    private val application: Application,
    private val localSession: LocalSession
) : ViewModel(), MessageSink {
    private val api = StatusStore()
    val networkMonitor = NetworkStatusMonitor(connectivityObserver)
    val rewardedAdsState = InterstitialAds()
    val sessionState = localSession.settings
    private val _messageState = MutableStateFlow("")
    val messageState = _messageState.asStateFlow()
    /**
     * Unlike _messageState, this flow is public and mutable, so code outside the class can set the
     * URL that urlState and shareState expose.
     */
    val _urlState = MutableStateFlow("")
    val urlState = _urlState.asStateFlow()
    val uiState get() = sessionState
    val shareState get() = urlState
    val dialogState get() = api
    val loadingState get() = networkMonitor
    val user get() = localSession.user
    val context get() = application
    /**
     * Starts false and is public and mutable, so any holder of the view model can set or reset it.
     */
    val copied = MutableStateFlow(false)

    init {
        viewModelScope.launch { ShareFirstCollector(this@ShareViewModel)() }
        // Each collector runs in its own coroutine, so they proceed independently and both stop
        // when the view model is cleared.
        viewModelScope.launch { ShareSecondCollector(this@ShareViewModel)() }
    }

    override fun publish(message: String, durationLong: Boolean) {
        api.publish(message, durationLong)
    }
}
