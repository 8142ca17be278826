package app.rules

import app.ui.about.ScreenCallback
import android.app.Activity
import androidx.datastore.preferences.core.longPreferencesKey
import com.bellenor.diamonds.ui.screens.rules.RulesViewModel

class InterstitialAdCoroutine(
    private val viewModel: RulesViewModel,
    private val activity: Activity
) {
    suspend fun run() {
            // Check if interstitial ad can be shown
            val timerKey = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")
            // With no stored timer, no ad is shown and the timer is never set.
            val timerVal = viewModel.localPreference.getValue(timerKey) ?: return
            val currentTimeMs = System.currentTimeMillis()
            // The ad is shown only once the stored time is in the past.
            if (timerVal >= currentTimeMs) return

            // Show interstitial if the settings have an ad ID
            val adId = viewModel.sessionState.value?.interstitialAdId
            if (adId != null) {
                viewModel.adManager.show(adId, activity, ScreenCallback(9, viewModel, activity))
            }

            // Update timer
            val settings = viewModel.sessionState.value ?: return
            val adShowTimeGap = settings.interstitialAdShowTimeGap ?: return
            try {
                // Next allowed time is now plus the gap in minutes, e.g. 1,000,000 and 1 give 1,060,000.
                val nextShowTimeByAd = System.currentTimeMillis() + adShowTimeGap.toLong() * 60_000
                viewModel.localPreference.saveValue(timerKey, nextShowTimeByAd)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
}
