/*
 * Holds the quiz result screen's state: a status store for messages and loading, a network
 * monitor, a preference reader and the dialog's visibility flag. On creation it starts two
 * coroutines in viewModelScope, one loading and one observing, and hands both of them this view
 * model. They stop when the view model is cleared.
 */
package com.bellenor.diamonds.ui.screens.quiz_result

import ads.InterstitialAds
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.PreferenceReader
import ads.StatusStore
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.requests.AccountRepository
import app.network.requests.AuthFlowProvider
import app.network.requests.WalletRepository
import app.network.state.LocalPreference
import app.ui.quizresult.QuizResultLoadCoroutine
import app.ui.quizresult.QuizResultObserveCoroutine
import connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.LocalSession

/**
 * The quiz result: the reward goes to the wallet, then the account (accountStore) and the settings
 * (settingsRepository) are fetched again and kept.
 */
class QuizResultViewModel(
    application: Application,
    val accountStore: app.domain.AccountStore,
    val localPreference: LocalPreference,
    val walletRepository: WalletRepository,
    val settingsRepository: app.domain.SessionRepository,
    connectivityObserver: ConnectivityObserver,
    val localSession: LocalSession,
) : ViewModel(), MessageSink {
    val uiState = StatusStore()
    val connectivityMonitor = NetworkStatusMonitor(connectivityObserver)
    val localStore = PreferenceReader(localPreference, application)
    val interstitialAds = InterstitialAds()
    val settings = localSession.settings
    val user = localSession.user
    /**
     * Only toggleDialog changes this flag; the screen reads it through the read-only
     * isDialogVisible.
     */
    private val dialogState = MutableStateFlow(false)
    val isDialogVisible = dialogState.asStateFlow()

    init {
        // The two launches run side by side, and neither waits for the other.
        viewModelScope.launch { QuizResultLoadCoroutine(this@QuizResultViewModel)(this) }
        viewModelScope.launch { QuizResultObserveCoroutine(this@QuizResultViewModel)(this) }
    }

    override fun publish(message: String, isReady: Boolean) = uiState.publish(message, isReady)

    /**
     * The flag goes into uiState.readyState; a call with no argument sets it to true.
     */
    fun setLoading(loading: Boolean = true) {
        uiState.readyState.value = loading
    }

    /**
     * update flips the value atomically, so two quick calls show the dialog and then hide it
     * again.
     */
    fun toggleDialog() = dialogState.update { !it }
}
