package com.bellenor.diamonds.ui.screens.on_boarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.StatusStore
import connectivity.ConnectivityObserver
import app.network.state.LocalPreference
import notification.MessagingRepository as FcmManager
import app.onboarding.LoadModelAction
import kotlinx.coroutines.launch

/**
 * Onboarding ViewModel holding connectivity status and the FCM manager, which is exposed publicly.
 */
class OnBoardingViewModel(private val localPreference: LocalPreference,
    connectivityObserver: ConnectivityObserver,fcmManager:FcmManager
) : ViewModel(), MessageSink {
    val fcmManager=fcmManager
    private val statusStore = StatusStore()

    val connectivity = NetworkStatusMonitor(connectivityObserver,)
    init {
        // Loading starts once per ViewModel instance and is cancelled with viewModelScope.
        viewModelScope.launch(block = LoadModelAction(this))
    }

    override fun publish(message: String, isError: Boolean) {
        statusStore.publish(message, isError)
    }
}
