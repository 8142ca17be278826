/*
 * Loads a rewarded video ad for the wallet screen, using the ad unit id from the view model's
 * settings, and does nothing if the settings or the id are missing.
 */
package app.wallet

import android.app.Activity
import com.applovin.mediation.ads.MaxRewardedAd
import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel
import ads.RewardedAdListener
import app.ui.about.ScreenCallback
import actions.TimerStopAction

internal class RewardAdLoader(
    private val viewModel: WalletViewModel,
    private val activity: Activity,
) {
    suspend fun load() {
        val settings = viewModel.settingsFlow.value ?: return
        val adId = settings.rewardedVideoAdId ?: return
        val callback = ScreenCallback(13, viewModel, activity)
        val onReward = TimerStopAction(viewModel, 14)
        // The callback is called with true before the ad instance is requested or loaded.
        callback.invoke(true)
        var rewarded = MaxRewardedAd.getInstance(adId, activity)
        rewarded?.setListener(RewardedAdListener(callback, rewarded, onReward))
        rewarded.loadAd()
    }
}
