package com.bellenor.diamonds.ui.screens.share

import android.app.Activity
import ads.showInterstitialWhenDue
import app.ui.about.ScreenCallback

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

/** On opening the share screen, shows the interstitial once its waiting time is over, then sets the next one. */
class ShareLoadCoroutine(private val viewModel: ShareViewModel, private val activity: Activity) {
    suspend operator fun invoke() = showInterstitialWhenDue(
        viewModel.localPreference, viewModel.sessionState.value, viewModel.rewardedAdsState, activity, ScreenCallback(11, viewModel, activity),
    )
}
