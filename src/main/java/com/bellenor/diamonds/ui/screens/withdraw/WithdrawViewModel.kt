/*
 * Holds withdraw screen state: payment modes, default modes, the selected mode, the amount text,
 * the minimum withdrawal, and flags for make-default, the confirmation dialog and loading. The
 * user and settings flows are shared from LocalSession. Construction launches state and event
 * collectors and the connectivity and preference readers in viewModelScope. submitWithdraw runs
 * WithdrawRequestCall on the repository executor and hands each result to WithdrawResetHandler.
 * startPayment does the same for payment modes with WithdrawDataLoader, on a scope given by the
 * caller.
 */
package com.bellenor.diamonds.ui.screens.withdraw

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.PreferenceReader
import ads.StatusStore
import ads.InterstitialAds
import connectivity.ConnectivityObserver
import app.network.state.LocalPreference
import app.network.requests.AuthFlowProvider
import app.domain.AccountStore
import app.network.requests.WalletRepository
import app.network.requests.PaymentModesFetchCall
import app.network.requests.WithdrawRequestCall
import session.LocalSession
import com.bellenor.diamonds.data.dto.payment.DefaultPaymentModeDto
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto
import com.bellenor.diamonds.data.dto.payment.WithdrawRequestDto
import com.bellenor.diamonds.data.dto.setting.SettingDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import withdraw.WithdrawDataLoader
import withdraw.WithdrawEventCollector
import withdraw.WithdrawResetHandler
import withdraw.WithdrawStateCollector

class WithdrawViewModel(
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
    val analytics = InterstitialAds()
    val userIdFlow = session.user
    /**
     * These are aliases: uiState is the user flow, withdrawState is balanceFlow and dialogState is
     * the StatusStore itself. Because they are getters, they read balanceFlow at access time, so
     * being declared above it causes no null during construction.
     */
    val uiState get() = userIdFlow
    val withdrawState get() = balanceFlow
    val dialogState get() = messenger
    val balanceFlow: MutableStateFlow<SettingDto?> = session.settings

    /**
     * Read once at construction from the current settings, with an empty-string fallback when the
     * settings are null. It does not follow later changes to session.settings, though any holder
     * can set the public minimumState.
     */
    val minimumState = MutableStateFlow<String>(session.settings.value?.minimumWithdrawDiamonds ?: "")
    val minimum : StateFlow<String> = minimumState.asStateFlow()

    val methodState = MutableStateFlow(emptyList<PaymentModeDto>())
    val method: StateFlow<List<PaymentModeDto>> = methodState.asStateFlow()
    val paymentModes get() = method

    val defaultModesState = MutableStateFlow(emptyList<DefaultPaymentModeDto>())
    val defaultModes: StateFlow<List<DefaultPaymentModeDto>> = defaultModesState.asStateFlow()

    val makeDefaultState = MutableStateFlow(value = false)
    val makeDefault: StateFlow<Boolean> = makeDefaultState.asStateFlow()

    private val convertDialogState = MutableStateFlow(false)
    val convertDialog: StateFlow<Boolean> = convertDialogState.asStateFlow()

    val selectedModeState = MutableStateFlow<PaymentModeDto?>(null)
    val selectedMode : StateFlow<PaymentModeDto?> = selectedModeState.asStateFlow()

    private val amountState = MutableStateFlow("")
    /**
     * Typed as String? but backed by a non-null String, so readers never get null from it.
     */
    val amount : StateFlow<String?> = amountState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val loading : StateFlow<Boolean> = loadingState.asStateFlow()
    /**
     * Four independent coroutines with no ordering between them; all are cancelled when the view
     * model is cleared.
     */
    init {
        viewModelScope.launch(block = WithdrawStateCollector(this@WithdrawViewModel))
        viewModelScope.launch(block = WithdrawEventCollector(this@WithdrawViewModel))
        viewModelScope.launch { connectivity.collectConnectivity() }
        viewModelScope.launch { settingsRepository.readPreferences() }
    }


    override fun publish(message: String, isErrorMessage: Boolean) {
        messenger.publish(message, isErrorMessage)
    }

    fun dismissDialog() {
        // Clears only loadingState. The StatusStore readyState flag is set separately by
        // showLoading.
        loadingState.value = false
    }

    fun setInputValue(value: String) {
        amountState.value = value
    }

    /**
     * Alias of setInputValue.
     */
    fun enterWithdrawNumber(value: String) = setInputValue(value)

    fun toggleMakePaymentModeDefault(makeDefault: Boolean) {
        makeDefaultState.value = makeDefault
    }

    suspend fun checkAmount(min : String) {
        // Passes the given minimum text to StatusStore.emitMessage and suspends until that call
        // returns.
        return messenger.emitMessage(min)
    }

    fun submitWithdraw(data: WithdrawRequestDto) {
        // Each call sends its own request and starts its own collection in viewModelScope.
        walletRepository.executor.execute { WithdrawRequestCall(walletRepository, data)() }.onEach(WithdrawResetHandler(viewModel = this)::invoke)
            .launchIn(viewModelScope)
    }

    fun toggleConfirmationDialogVisibility() = toggleWarning()

    fun toggleWarning() {
        // update retries until its read-modify-write succeeds, so concurrent toggles are not lost.
        // For example, two calls starting from false end at false.
        convertDialogState.update { curr -> !curr }
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    fun showLoading(show: Boolean = true) {
        // Drives StatusStore.readyState, which is a different flag from loadingState.
        messenger.readyState.value = show
    }

    fun showHideDialog() {
        // Only sets makeDefault to false; it does not touch any dialog flag.
        makeDefaultState.value = false
    }

    companion object {
        /**
         * Collected on the given activity's scope, as the loader holds that activity, so the
         * collection ends with it.
         */
        fun startPayment(viewModel: WithdrawViewModel, activity: Activity, scope: CoroutineScope){
            // Each call starts a new fetch. It is collected on the given scope rather than
            // viewModelScope, so clearing the view model does not stop it.
            viewModel.walletRepository.executor.execute { PaymentModesFetchCall(viewModel.walletRepository)() }.onEach(
                WithdrawDataLoader(
                    viewModel = viewModel,
                    activity = activity,
                    scope = scope
                )::invoke
            ).launchIn(scope)
        }
    }

}
