package app.wallet

import androidx.datastore.preferences.core.longPreferencesKey
import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel
import app.network.requests.PreferencesStore
import java.util.Date

/**
 * Starts a reward-ad countdown of the configured gap and stores its end time.
 */
internal class RewardTimerStarter(private val viewModel: WalletViewModel) {
    suspend fun start() {
        // Returns quietly while settings or the gap are not yet loaded.
        val settings = viewModel.settingsFlow.value ?: return
        val gap = settings.rewardedVideoAdShowTimeGap ?: return
        try {
            // The end is stored as an absolute time so a restore can compute the remaining span;
            // the gap is in minutes, e.g. now 1_000 plus gap 1 saves 61_000.
            val end = Date().time + gap.toLong() * 60_000
            val key = longPreferencesKey("REWARDED_VIDEO_AD_TIMER")
            (viewModel.preferences as PreferencesStore).saveValue(key, end)
            WalletViewModel.runTimer(viewModel, end - Date().time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
