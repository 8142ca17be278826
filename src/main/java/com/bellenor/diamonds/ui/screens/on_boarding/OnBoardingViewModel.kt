/*
 * Holds onboarding state: a StatusStore, a network monitor and the messaging repository. init
 * launches LoadModelAction with this view model. All three publish overloads write to the same
 * StatusStore: the two-argument form forwards to it, the text-only form passes isError as true,
 * and the Boolean form sets readyState directly.
 */
package com.bellenor.diamonds.ui.screens.on_boarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.StatusStore
import connectivity.ConnectivityObserver
import app.network.state.LocalPreference
import notification.MessagingRepository
import app.onboarding.LoadModelAction
import kotlinx.coroutines.launch

class OnBoardingViewModel(val localPreference: LocalPreference,
    connectivityObserver: ConnectivityObserver,fcmManager:MessagingRepository
) : ViewModel(), MessageSink {
    /**
     * Re-exposes the constructor argument as a public property, since the parameter itself has no
     * val.
     */
    val fcmManager=fcmManager
    private val statusStore = StatusStore()
    val messages get() = statusStore

    val connectivity = NetworkStatusMonitor(connectivityObserver,)
    init {
        viewModelScope.launch(block = LoadModelAction(this))
    }

    override fun publish(message: String, isError: Boolean) {
        statusStore.publish(message, isError)
    }

    /** Shows [message] in the loading dialog. */
    fun publish(message: String) = publish(message, true)

    /** Shows or hides the loading dialog. */
    fun publish(show: Boolean) {
        statusStore.readyState.value = show
    }
}
