package com.bellenor.diamonds.ui.screens.delete_account

import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.StatusStore
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deleteaccount.AdTimerCheck
import app.network.requests.AccountRepository
import app.network.requests.OneTapSignInHelper
import app.network.state.LocalPreference
import com.google.android.gms.auth.api.identity.SignInCredential
import connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.LocalSession

/**
 * Account deletion: the user confirms with Google sign-in (the credential is kept in errorFlow)
 * and the password, then the account is deleted on the server and the session cleared.
 */
class DeleteAccountViewModel(
    connectivityObserver: ConnectivityObserver,
    val localPreference: LocalPreference,
    val application: Application,
    val accountStore: AccountRepository,
    val localSession: LocalSession,
    val stateStore: OneTapSignInHelper,
) : ViewModel(), MessageSink {
    val messenger = StatusStore()
    val connectivityMonitor = NetworkStatusMonitor(connectivityObserver)
    val sessionFlow = localSession.settings
    val profileFlow = localSession.user
    val errorFlow = MutableStateFlow<SignInCredential?>(null)
    val input = MutableStateFlow("")
    val inputFlow = input.asStateFlow()
    val localLoading = MutableStateFlow(false)
    val confirmState = MutableStateFlow(false)

    init {
        viewModelScope.launch { connectivityMonitor.collectConnectivity() }
    }

    override fun publish(message: String, isReady: Boolean) = messenger.publish(message, isReady)

    fun toggleConfirm() = confirmState.update { !it }

    suspend fun handleTimeManager(viewModel: DeleteAccountViewModel, activity: DeleteAccountActivity) =
        AdTimerCheck(viewModel, activity)
}
