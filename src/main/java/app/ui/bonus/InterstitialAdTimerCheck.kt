/*
 * Shows an interstitial ad only after a stored due time has passed, then moves that due time
 * forward by the configured gap. The due time is kept in the preferences store under a single long
 * key. The ad unit id and the gap both come from the view model's current settings.
 */
package app.ui.bonus

import android.app.Activity
import androidx.datastore.preferences.core.longPreferencesKey
import app.network.requests.PreferencesStore
import app.ui.about.ScreenCallback
import com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusViewModel
import java.util.Date

class InterstitialAdTimerCheck(
    private val viewModel: DailyBonusViewModel,
    private val activity: Activity,
) {
    suspend operator fun invoke() {
        val preferencesStore = viewModel.localPreference as PreferencesStore
        val key = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")
        val milliseconds = preferencesStore.getValue(key = key)
        // If no time is stored, the method returns at once, and nothing here ever writes the first
        // due time.
        val timeMilli = milliseconds ?: return
        // If the due time is now or later, both the ad and the rescheduling are skipped.
        if (timeMilli >= Date().time) {
            return
        }
        val shownAdId = viewModel.settings.value?.interstitialAdId
        // A missing ad id skips only the ad; the timer is still reset below if settings exist.
        if (shownAdId != null) {
            viewModel.interstitialAds.show(
                adUnitId = shownAdId,
                activity = activity,
                callback = ScreenCallback(1, viewModel, activity)
            )
        }
        val userSettings = viewModel.settings.value ?: return
        val timeValue = userSettings.interstitialAdShowTimeGap
        // Without a gap the old past due time is kept, so the next call passes the check again.
        timeValue ?: return
        try {
            // The gap is in minutes: at 1,000,000 ms with a gap of 1 the next ad is due at 1,060,000 ms.
            val milliSeconds = Date().time + timeValue.toLong() * 60_000
            preferencesStore.saveValue(key, milliSeconds)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
