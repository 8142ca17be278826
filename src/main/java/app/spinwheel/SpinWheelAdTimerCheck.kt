package app.spinwheel

import android.app.Activity
import androidx.datastore.preferences.core.longPreferencesKey
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelViewModel
import java.util.Date

class SpinWheelAdTimerCheck(
    private val viewModel: SpinWheelViewModel,
    private val activity: Activity,
) {
    suspend fun check() {
        // Both the expiry check and the rewrite below use this same key.
        val interstitialKey = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")

        // Nothing happens until a stored timer exists and has expired
        val timeMillis = viewModel.localPreference.getValue(interstitialKey) ?: return
        // A stored time equal to now still counts as unexpired.
        if (timeMillis >= Date().time) return

        // With no settings or no interstitialAdId, no ad is shown, but the timer is still reset
        // below.
        viewModel.settings.value?.interstitialAdId?.let { adId ->
            viewModel.interstitialAds.showInterstitial(
                adId = adId,
                activity = activity,
                callback = ScreenCallback(
                    viewModel = viewModel,
                    activity = activity
                )
            )
        }

        val videoKey = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")

        // New expiry is now plus the gap in minutes, e.g. now 1000 with gap 1 stores 61000.
        // Without a gap the key is left as it is, so the ad can show on every check.
        viewModel.settings.value?.interstitialAdShowTimeGap?.let {
            try {
                val video = Date().time + it.toLong() * 60_000
                viewModel.localPreference.saveValue(videoKey, video)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
