/*
 * Holds app-wide state for the main screen: a StatusStore for messages, a NetworkStatusMonitor
 * over the connectivity observer, and the session user. dialogState, loadingState and uiState are
 * getters that return those same three objects. init launches MainViewModelLoader with this view
 * model.
 */
package com.bellenor.diamonds.ui.screens.main

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.StatusStore
import connectivity.ConnectivityObserver
import app.network.state.LocalPreference
import session.LocalSession
import ui.main.MainViewModelLoader
import kotlinx.coroutines.launch

class MainViewModel(
    connectivityObserver: ConnectivityObserver,
    localPreference: LocalPreference,
    application: Application, localSession: LocalSession
) : ViewModel(), MessageSink {
    private val statusStore = StatusStore()
    val connectivity = NetworkStatusMonitor(connectivityObserver)
    val userState=localSession.user
    val dialogState get() = statusStore
    val loadingState get() = connectivity
    val uiState get() = userState
    init {
        viewModelScope.launch { MainViewModelLoader(this@MainViewModel)() }
    }

    override fun publish(message: String, isError: Boolean) {
        statusStore.publish(message, isError)
    }
}
