/*
 * Holds scratch-card state: a scratched flag, a hidden-prize flag and the score written by
 * ScratchActivity. It also keeps a StatusStore, a network monitor, a preference reader and an
 * InterstitialAds instance. The init block launches ToggleDialogCoroutine and PollCoroutine in
 * viewModelScope, and both are cancelled when the view model is cleared. Getters re-expose the
 * collaborators to those coroutines and the screen. claimedState hands out the mutable
 * hidden-prize flow, so outside code can change what hiddenPrizeFlow shows.
 */
package com.bellenor.diamonds.ui.screens.scratch_card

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
import app.network.requests.AccountRepository
import app.network.requests.AuthFlowProvider
import app.domain.AccountStore
import app.network.requests.WalletRepository
import app.network.state.LocalPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.scratchcard.PollCoroutine
import app.scratchcard.ToggleDialogCoroutine

class ScratchViewModel(
    application: Application,
    accountStore: AccountRepository,
    private val localPreference: LocalPreference,
    walletRepository: WalletRepository,
    settingsRepository: AuthFlowProvider,
    connectivityObserver: ConnectivityObserver,
    private val localSession: LocalSession,
) : ViewModel(), MessageSink {
    /**
     * Forwards to statusStore, the same object that the messenger getter returns.
     */
    override fun publish(message: String, short: Boolean) {
        return statusStore.publish(message, short)
    }

    /**
     * The parameter arrives as AccountRepository but is kept under the AccountStore type.
     */
    private val accountStore: AccountStore = accountStore
    private val settingsRepository: AuthFlowProvider = settingsRepository
    private val walletRepository: WalletRepository = walletRepository
    private val statusStore = StatusStore()
    val networkMonitor = NetworkStatusMonitor(connectivityObserver)
    val preferenceStore = PreferenceReader(localPreference, application)
    private val events = InterstitialAds()
    val currentSession = localSession.settings
    /**
     * Starts false and changes only through toggleScratchedFlag.
     */
    private val _scratched = MutableStateFlow(false)

    val scratchedFlow: StateFlow<Boolean> = _scratched.asStateFlow()

    private val _hiddenPrizeShow = MutableStateFlow(false)
    val hiddenPrizeFlow: StateFlow<Boolean> = _hiddenPrizeShow.asStateFlow()

    /**
     * Public and mutable; it holds 0 until ScratchActivity writes the random score in onCreate.
     */
    val score = MutableStateFlow(0)
    val scoreFlow = score.asStateFlow()
    val messenger get() = statusStore
    val preferences get() = localPreference
    val interstitialAds get() = events
    val rewards get() = walletRepository
    val session get() = localSession
    val claimedState get() = _hiddenPrizeShow

    /**
     * Placed after every property initialiser, so all fields are set before either coroutine
     * starts.
     */
    init {
        viewModelScope.launch() {
            ToggleDialogCoroutine(this@ScratchViewModel)()
        }
        viewModelScope.launch {
            PollCoroutine(this@ScratchViewModel)()
        }
    }

    /**
     * Flips the flag instead of setting it: two calls restore the old value, so a caller that
     * wants it true must call this only while it is false.
     */
    fun toggleScratchedFlag() {
        _scratched.update {
            !it
        }

    }
}
