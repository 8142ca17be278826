package com.bellenor.diamonds.ui.screens.share

import android.app.Activity
import androidx.datastore.preferences.core.longPreferencesKey
import app.ui.about.ScreenCallback
import java.util.Date

/** Follows the network state for the share screen. */
class ShareFirstCollector(private val viewModel: ShareViewModel) {
    suspend operator fun invoke() = viewModel.networkMonitor.collectConnectivity()
}

/** Keeps the link to share from the server settings' referral url. */
class ShareSecondCollector(private val viewModel: ShareViewModel) {
    suspend operator fun invoke() {
        viewModel.sessionState.collect { viewModel._urlState.value = it?.appReferralUrl.orEmpty() }
    }
}

/** On opening the share screen, shows the interstitial ad once its waiting time is over, then sets the next one. */
class ShareLoadCoroutine(private val viewModel: ShareViewModel, private val activity: Activity) {
    suspend operator fun invoke() {
        val key = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")
        val due = viewModel.localPreference.getValue(key) ?: return
        if (due >= Date().time) return
        val settings = viewModel.sessionState.value ?: return
        viewModel.rewardedAdsState.show(settings.interstitialAdId, activity, ScreenCallback(11, viewModel, activity))
        settings.rewardedVideoAdShowTimeGap.toLongOrNull()?.let { viewModel.localPreference.saveValue(key, Date().time + it) }
    }
}
