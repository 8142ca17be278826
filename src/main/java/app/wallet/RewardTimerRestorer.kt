/*
 * Resumes the rewarded-ad countdown from the end time that RewardTimerStarter saved: with a stored
 * 61_000 and a current time of 1_000, it runs the timer for 60_000 ms.
 */
package app.wallet

import androidx.datastore.preferences.core.longPreferencesKey
import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel
import app.network.requests.PreferencesStore
import java.util.Date

internal class RewardTimerRestorer(private val viewModel: WalletViewModel) {
    suspend fun restore() {
        val key = longPreferencesKey("REWARDED_VIDEO_AD_TIMER")
        val value = (viewModel.preferences as PreferencesStore).getValue(key)
        if (value != null) {
            val end = value.toLong()
            // A missing or past end time leaves the timer stopped.
            if (end > Date().time) {
                WalletViewModel.runTimer(viewModel, end - Date().time)
            }
        }
    }
}
