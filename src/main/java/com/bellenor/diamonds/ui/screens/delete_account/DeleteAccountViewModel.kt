/*
 * Keeps the deletion screen's state in MutableStateFlows: the sign-in credential, the typed
 * password, and the confirm and password dialog flags. Messages passed to publish go to a
 * StatusStore. Connectivity is collected from init for as long as viewModelScope lives. The
 * settings and user are read straight from LocalSession.
 */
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
 * Account deletion: the user confirms with Google sign-in (the credential is kept in signInCredential)
 * and the password, then the account is deleted on the server and the session cleared.
 */
class DeleteAccountViewModel(
    connectivityObserver: ConnectivityObserver,
    val localPreference: LocalPreference,
    val application: Application,
    val accountStore: AccountRepository,
    val localSession: LocalSession,
    val oneTapSignInHelper: OneTapSignInHelper,
) : ViewModel(), MessageSink {
    val messenger = StatusStore()
    val connectivityMonitor = NetworkStatusMonitor(connectivityObserver)
    val settings = localSession.settings
    val user = localSession.user
    /**
     * Starts as null, before any Google credential has been received.
     */
    val signInCredential = MutableStateFlow<SignInCredential?>(null)
    /**
     * Starts empty, and passwordFlow is its read-only view for the screen.
     */
    val password = MutableStateFlow("")
    val passwordFlow = password.asStateFlow()
    /**
     * Both dialogs start hidden.
     */
    val confirmDialog = MutableStateFlow(false)
    val passwordDialog = MutableStateFlow(false)

    init {
        viewModelScope.launch { connectivityMonitor.collectConnectivity() }
    }

    override fun publish(message: String, isReady: Boolean) = messenger.publish(message, isReady)

    /**
     * update applies the flip atomically, so two quick toggles leave the dialog as it was.
     */
    fun togglePasswordDialog() = passwordDialog.update { !it }

    /**
     * Returns a new AdTimerCheck for the given view model and activity.
     */
    suspend fun handleTimeManager(viewModel: DeleteAccountViewModel, activity: DeleteAccountActivity) =
        AdTimerCheck(viewModel, activity)
}
