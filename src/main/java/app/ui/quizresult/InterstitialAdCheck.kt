package app.ui.quizresult

import android.app.Activity
import androidx.datastore.preferences.core.longPreferencesKey
import app.ui.about.ScreenCallback
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultViewModel
import java.util.Date

/**
 * Interstitial Ad Class with params viewModel and activity
 */
class InterstitialAdCheck(private val viewModel: QuizResultViewModel, private val activity: Activity) {

    /**
     * Function that checks ad timer, starts interstitial ad for Quiz Result Screen and resets the timer
     */
    suspend operator fun invoke() {
        // The stored value is the earliest time, in epoch milliseconds, at which the next
        // interstitial may show.
        val videoTimerPreferenceKey = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")
        val videoAdTimer: Long? = viewModel.localPreference.getValue(videoTimerPreferenceKey)

        // With no stored timer nothing happens, so the ad never shows until some other code first
        // saves a value.
        videoAdTimer?.let {
            if (it < Date().time) {
                val settingDto = viewModel.settings.value
                settingDto?.interstitialAdId?.let { adId ->
                    viewModel.interstitialAds.interstitialAd(adId, activity, ScreenCallback(7, viewModel, activity))
                }
                // The next allowed time is pushed forward by the gap even when no ad id was
                // available to show.
                viewModel.settings.value?.interstitialAdShowTimeGap?.let { interstitialAdShowTimeGap ->
                    try {
                        // Example: now 1,000,000 ms with a gap of 1 minute gives a timer of 1,060,000 ms.
                        val timer = Date().time + interstitialAdShowTimeGap.toLong() * 60_000
                        viewModel.localPreference.saveValue(videoTimerPreferenceKey, timer)
                    } catch (e: Exception) {
                        // A failed conversion or save is only logged, leaving the old timer in
                        // place.
                        e.printStackTrace()
                    }

                }

            }
        }
    }
}
