/*
 * Shows an interstitial ad once a stored due-time, in epoch milliseconds, has passed, and then
 * pushes that due-time forward. It passes a kind-0 ScreenCallback to the ad manager, so the About
 * screen's view model can publish a loading-ad message while the ad loads. The due-time is read
 * and written under the same preferences key.
 */
package app.ui.about

import android.app.Activity
import androidx.datastore.preferences.core.longPreferencesKey
import com.bellenor.diamonds.ui.screens.about.AboutViewModel
import java.util.Date

class InterstitialAdTimerJob(
    private val model: AboutViewModel,
    private val activity: Activity
) {

    suspend fun execute() {

        val showAdTimer = model.preferences.getValue(longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER"))

        // With no stored due-time the job does nothing and writes nothing, so ads stay off until
        // the key holds a value.
        if (showAdTimer != null) {
            if (showAdTimer < Date().time) {
                val setting = model.settings.value
                setting?.let {
                    it.interstitialAdId?.let { adId ->
                        model.adManager.show(adId, activity, ScreenCallback(0, model, activity))
                    }
                }

                // Schedule the next interstitial after the configured gap.
                val settingVal = model.settings.value
                val timeGap = settingVal?.interstitialAdShowTimeGap
                // If the settings or the gap are null, the old past due-time is kept, so the next
                // run shows the ad again.
                timeGap?.let {
                    try {
                        // For example, a gap of 1 (minutes) makes the next ad due one minute from now.
                        val time = Date().time + it.toLong() * 60_000
                        model.preferences.saveValue(longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER"), time)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
