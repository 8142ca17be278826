/*
 * Drives the splash screen. At creation it launches three coroutines: one saves the interstitial
 * timer, one waits out the splash delay, and one waits and then fetches settings. Flows hold the
 * retry flag, the loading flag, the update dialog flag and the installed version code. start and
 * getSettings both collect settingsRepository.observeHome() on viewModelScope. start navigates on
 * each emission, while getSettings hands each result to handleSettingsResult. Navigation goes to
 * OnBoardingActivity or MainActivity.
 */
package com.bellenor.diamonds.ui.screens.splash

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.ui.screens.main.MainActivity
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingActivity
import ads.MessageSink
import ads.StatusStore
import ads.NetworkStatusMonitor
import connectivity.ConnectivityObserver
import app.domain.AccountStore
import app.network.requests.AuthFlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.domain.SessionRepository
import app.splash.awaitSplashDelay
import app.splash.handleSettingsResult
import app.splash.saveInterstitialTimer
import app.splash.splashDelayThenSettings
import app.network.state.LocalPreference
import session.LocalSession

class SplashViewModel(
    connectivityObserver: ConnectivityObserver,
    val localPreference: LocalPreference,
    private val application: Application,
    preferences: AccountStore,
    authFlowProvider: AuthFlowProvider,
    val localSession: LocalSession
) : ViewModel(), MessageSink {
    val accountStore: AccountStore = preferences
    private val settingsRepository: SessionRepository = authFlowProvider
    val messageHandler = StatusStore()
    val connectivityMonitor = NetworkStatusMonitor(connectivityObserver)
    private val _retryState = MutableStateFlow(false)
    /**
     * This exposes the mutable flow itself rather than a read-only view, so callers can write the
     * retry flag directly.
     */
    val retryState = _retryState
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()
    private val _updateDialogState = MutableStateFlow(false)
    /**
     * Like retryState, this is the mutable flow, so callers can show or hide the update dialog.
     */
    val updateDialogState = _updateDialogState
    private val _versionState = MutableStateFlow(0L)
    val versionFlow = _versionState.asStateFlow()

    init {
        viewModelScope.launch { saveInterstitialTimer(this@SplashViewModel) }
        viewModelScope.launch { awaitSplashDelay(this@SplashViewModel) }
        viewModelScope.launch { splashDelayThenSettings(this@SplashViewModel) }
    }

    // Opens the main screen once on-boarding is done, the on-boarding screen otherwise
    suspend fun navigateNext() {
        // "!= true" also treats a null preference as not done, so an unset value leads to
        // on-boarding.
        if (localPreference.getHideOnBoarding() != true) {
            val intent = Intent(application.applicationContext, OnBoardingActivity::class.java)
            // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK.
            // CLEAR_TASK removes the splash task, so Back does not return to it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            application.startActivity(intent)
        } else {
            val intent = Intent(application, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            application.startActivity(intent)
        }
    }

    override fun publish(message: String, durationLong: Boolean) {
        messageHandler.publish(message, durationLong)
    }

    /**
     * Clears the retry flag, then navigates on every emission from settingsRepository.observe(). The
     * collection lives on viewModelScope, so it may navigate more than once.
     */
    fun start() {
        _retryState.update { false }
        // Each call adds another collection and does not cancel an earlier one.
        settingsRepository.observeHome().onEach {
            navigateNext()
        }.launchIn(viewModelScope)
    }

    /**
     * Asks for the server settings; each result goes to handleSettingsResult. The retry button
     * hides while the request runs.
     */
    fun getSettings() {
        _retryState.update { false }
        // As in start, repeated calls stack collectors on viewModelScope.
        settingsRepository.observeHome().onEach {
            handleSettingsResult(it, this)
        }.launchIn(viewModelScope)
    }

    /**
     * With no argument this turns loading on, so pass false to clear it.
     */
    fun updateLoading(loading: Boolean = true) {
        _isLoading.update { loading }
    }

    /**
     * StartActivity sets this from the installed package's version code.
     */
    fun updateVersionCode(versionCode: Long) {
        _versionState.update { versionCode }
    }

}
