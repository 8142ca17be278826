/*
 * Holds wallet screen state: the transaction list, a page number starting at 1, loading,
 * refreshing and error flags, and the user and settings flows taken directly from LocalSession.
 * Construction launches startup and refresh loaders, requests the current page and restores a
 * reward timer. loadBalance runs TransactionsFetchCall on the repository's executor and passes
 * each result to walletListHandler. runTimer sets refreshing and feeds a countdown flow to
 * WalletTimerCollector. Many getters are aliases of the same few flows.
 */
package com.bellenor.diamonds.ui.screens.wallet

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.PreferenceReader
import ads.StatusStore
import ads.InterstitialAds
import com.bellenor.diamonds.data.dto.setting.SettingDto
import connectivity.ConnectivityObserver
import app.network.state.LocalPreference
import app.network.requests.AuthFlowProvider
import app.domain.AccountStore
import app.network.requests.WalletRepository
import session.LocalSession
import app.network.CountdownSecondPhase
import app.wallet.RewardTimerRestorer
import app.wallet.walletListHandler
import app.wallet.walletRefreshLoader
import app.wallet.walletStartupLoader
import app.network.requests.TransactionsFetchCall
import wallet.WalletTimerCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WalletViewModel(
    application: Application,
    val paymentRepository: AccountStore,
    val preferences: LocalPreference,
    val walletRepository: WalletRepository,
    val accountRepository: AuthFlowProvider,
    connectivityObserver: ConnectivityObserver,
    val session: LocalSession
) : ViewModel(), MessageSink {

    val messenger = StatusStore()
    val connectivity = NetworkStatusMonitor(connectivityObserver)
    val settingsRepository = PreferenceReader(preferences, application)
    private val analytics = InterstitialAds()


    val userIdFlow = session.user
    /**
     * Both userIdFlow and balanceFlow are the session's own flow instances, so writes through
     * balanceFlow reach LocalSession.settings.
     */
    val balanceFlow: MutableStateFlow<SettingDto?> = session.settings

    // items list & paging
    val itemsState = MutableStateFlow(emptyList<Any>())
    val items: StateFlow<List<Any>> = itemsState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    val pageState = MutableStateFlow(1)
    val page: StateFlow<Int> = pageState.asStateFlow()

    val pageSize = 15
    /**
     * These getters add no state. filterDate returns page, selectedFilter returns loading,
     * showData returns refreshing, message returns error, data returns the user flow, and
     * settingsFlow and retryData both return balanceFlow.
     */
    val loadingFlow get() = loading
    val pageFlow get() = page
    /**
     * Delegates to loadBalance, so each call starts another collection.
     */
    fun loadTransactions(page: Int) = loadBalance(page)
    val settingsFlow get() = balanceFlow
    val data get() = userIdFlow
    val retryData get() = balanceFlow
    val filterDate get() = page
    val selectedFilter get() = loading
    val showData get() = refreshing
    val message get() = error

    /** Shows or ends the loading dialog. */
    fun publish(isLoading: Boolean = true) {
        // Sets StatusStore.readyState directly. Text messages go through the two-argument
        // MessageSink override instead.
        messenger.readyState.value = isLoading
    }
    val refreshState = MutableStateFlow(false)
    val refreshing : StateFlow<Boolean> = refreshState.asStateFlow()

    val errorState = MutableStateFlow("")
    val error: StateFlow<String> = errorState.asStateFlow()


    /**
     * Each step only starts a coroutine in viewModelScope, so none waits for another. page.value
     * is 1 here because pageState starts at 1.
     */
    init {
        viewModelScope.launch { walletStartupLoader(this@WalletViewModel) }
        viewModelScope.launch { walletRefreshLoader(this@WalletViewModel) }
        loadBalance(page = page.value)
        viewModelScope.launch { RewardTimerRestorer(this@WalletViewModel).restore() }
    }

    override fun publish(message: String, isErrorMessage: Boolean) {
        messenger.publish(message, isErrorMessage)
    }

    /**
     * Every call launches a new collection in viewModelScope that ends when the view model is
     * cleared. A later call does not cancel an earlier one, even for another page.
     */
    fun loadBalance(page: Int) {
        walletRepository.executor.execute { TransactionsFetchCall(walletRepository, page)() }
            .onEach { walletListHandler(viewModel = this, it) }
            .launchIn(viewModelScope)
    }

    companion object {
        fun runTimer(viewModel: WalletViewModel, time: Long) {
            // Sets refreshState to true before the countdown starts; the old value returned by
            // getAndUpdate is dropped.
            viewModel.refreshState.getAndUpdate { true }

            // The countdown is collected in the view model's scope, so it stops when the view
            // model is cleared.
            callbackFlow { CountdownSecondPhase(time) }.onEach(WalletTimerCollector(viewModel)).launchIn(
                viewModel.viewModelScope
            )

        }
    }

}
