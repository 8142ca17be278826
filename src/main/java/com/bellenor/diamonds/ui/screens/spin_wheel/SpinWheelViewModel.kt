package com.bellenor.diamonds.ui.screens.spin_wheel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.InterstitialAds
import ads.StatusStore
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.PreferenceReader
import connectivity.ConnectivityObserver
import app.domain.AccountStore
import app.network.requests.AuthFlowProvider
import app.network.requests.WalletRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.domain.SessionRepository
import app.network.state.LocalPreference
import app.domain.PaymentRepository
import session.LocalSession

/**
 * Holds the spin wheel's values, the current reward and the visibility of its dialog. The injected
 * repositories are stored only under their narrower interface types.
 */
class SpinWheelViewModel(
    application: Application,
    accountStore: AccountStore,
    val localPreference: LocalPreference,
    walletRepository: WalletRepository,
    authFlowProvider: AuthFlowProvider,
    connectivityObserver: ConnectivityObserver,
    val localSession: LocalSession
) : ViewModel(), MessageSink {
    private val accountStore: AccountStore = accountStore
    private val settingsRepository: SessionRepository = authFlowProvider
    private val walletRepository: PaymentRepository = walletRepository
    private val statusStore = StatusStore()
    val networkMonitor = NetworkStatusMonitor(connectivityObserver)
    val preferenceRepo = PreferenceReader(localPreference, application)
    val rewardedAdsState = InterstitialAds()
    val sessionState = localSession.settings
    private val _dialogState = MutableStateFlow(false)
    val dialogState = _dialogState.asStateFlow()
    private val _rewardState = MutableStateFlow(0)
    val rewardState = _rewardState.asStateFlow()
    private val _spinResultsState = MutableStateFlow<List<Int>>(emptyList())
    val spinResultsState = _spinResultsState.asStateFlow()
    /** The landed segment's reward, set as the wheel stops. */
    val rewardStateFlow get() = _rewardState
    val spinResultsFlow get() = spinResultsState
    val rewardFlow get() = rewardState
    val settings get() = sessionState
    val interstitialAds get() = rewardedAdsState
    val messageHandler get() = statusStore
    /** The account, fetched again once a prize is claimed. */
    val dataStore get() = accountStore
    /** The settings, fetched again after the account. */
    val authFlowProvider get() = settingsRepository
    val repository get() = walletRepository

    init {
        viewModelScope.launch { ViewModelFirstCollector(this@SpinWheelViewModel)() }
        viewModelScope.launch { ViewModelSecondCollector(this@SpinWheelViewModel)() }
    }

    override fun publish(message: String, durationLong: Boolean) {
        statusStore.publish(message, durationLong)
    }

    /** Hides the dialog; calling it again while hidden leaves it hidden. */
    fun dismissDialog() = _dialogState.update { false }

    /** Shows the prize dialog once the wheel stops. */
    fun showDialog() = _dialogState.update { true }

    // Nine random wheel values taken from [10, maxReward)
    fun generateRandomWheelSequence(maxReward: Int) {
        val values = ArrayList<Int>()
        // Values may repeat. For example, with maxReward 100 each of the nine draws is a number
        // from 10 to 99. If maxReward is 10 or less the range is empty, and every value is
        // maxReward.
        repeat(9) {
            values.add((10 until maxReward).randomOrNull() ?: maxReward)
        }
        // The whole list is replaced in one update, so collectors never see a partly filled list.
        _spinResultsState.update { values }
    }
}
