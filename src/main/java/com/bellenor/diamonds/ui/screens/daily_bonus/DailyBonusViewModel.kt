/*
 * Holds the daily bonus screen's dependencies and state: a claimed flag, a progress value and a
 * loading flag kept in the StatusStore. Repositories arrive as concrete types and are stored as
 * narrower interfaces. On creation it launches the timer job and the sync job in viewModelScope.
 * Each job is given the view model itself, so the jobs and the activity work on the same flows.
 * publish and showLoading both go through the StatusStore.
 */
package com.bellenor.diamonds.ui.screens.daily_bonus

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.InterstitialAds
import app.ui.bonus.DailyBonusSyncJob
import app.ui.bonus.DailyBonusTimerJob
import connectivity.ConnectivityObserver
import session.LocalSession
import app.domain.SessionRepository
import app.domain.AccountStore
import app.domain.PaymentRepository
import app.network.state.LocalPreference
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.PreferenceReader
import ads.StatusStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.requests.AuthFlowProvider
import app.network.requests.WalletRepository

class DailyBonusViewModel(
    application: Application,
    accountStore: AccountStore,
    localPreference: LocalPreference,
    walletRepository: WalletRepository,
    settingsRepository: AuthFlowProvider,
    connectivityObserver: ConnectivityObserver,
    val localSession: LocalSession
) : MessageSink, ViewModel() {

    val localPreference: LocalPreference = localPreference

    val accountStore: AccountStore = accountStore

    /**
     * Held only as SessionRepository, so only that interface's members are reachable through this field.
     */
    val settingsRepository: SessionRepository = settingsRepository

    /**
     * Narrowed from WalletRepository to PaymentRepository, so only PaymentRepository's members can
     * be called through it.
     */
    val walletRepository: PaymentRepository = walletRepository

    val messageQueue = StatusStore()

    val connectivityMonitor = NetworkStatusMonitor(connectivityObserver)

    val preferenceRepository = PreferenceReader(localPreference, application)

    val timerHelper = InterstitialAds()

    val settings = localSession.settings

    val _claimed = MutableStateFlow(false)
    val claimed = _claimed.asStateFlow()

    /**
     * Starts at 0; DailyBonusActivity overwrites it in onCreate with the rounded MAX_REWARD extra.
     */
    val progressState = MutableStateFlow(0)
    val progress = progressState.asStateFlow()

    init {
        viewModelScope.launch { DailyBonusTimerJob(this@DailyBonusViewModel)() }
        viewModelScope.launch { DailyBonusSyncJob(this@DailyBonusViewModel)() }
    }

    override fun publish(message: String, isLong: Boolean) {
        messageQueue.publish(message, isLong)
    }

    /**
     * Flips the flag instead of setting it, so a second call brings it back to false.
     */
    fun toggleFlag() { _claimed.update { !it } }

    val interstitialAds get() = timerHelper

    /**
     * Writes readyState directly; call it with false to clear the flag again.
     */
    fun showLoading(show: Boolean = true) {
        messageQueue.readyState.value = show
    }
}
