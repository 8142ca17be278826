package app.deleteaccount

import android.app.Activity
import androidx.datastore.preferences.core.longPreferencesKey
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel
import app.ui.about.ScreenCallback
import ads.InterstitialAds
import java.util.Date

/**
 * The saved value is an epoch time in milliseconds before which no interstitial is shown.
 */
suspend fun AdTimerCheck(viewModel: DeleteAccountViewModel, activity: Activity) {

    // Retrieve the stored ad timer from DataStore
    val savedAdTimer =
        viewModel.localPreference.getValue(longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER"))

    // Determine if ad should be shown based on the saved timer
    val showAd = savedAdTimer?.let { it < Date().time } == true

    // An ad is shown only once a saved timer has passed, and when no timer is stored nothing is
    // shown and nothing is saved.
    if (showAd) {
        viewModel.settings.value?.interstitialAdId?.let {
            // The ad still shows without a gap setting, but the timer is then left unchanged.
            InterstitialAds.show(it,activity, ScreenCallback(3, viewModel, activity))
        }

        // Get the interstitial gap (minutes) before the try-catch block
        val interstitialAdShowTimeGap =
            viewModel.settings.value?.interstitialAdShowTimeGap
                ?: return

        // The gap is in minutes, so a gap of 1 with a current time of 1000 gives a new timer of 61000.
        try {
            // Calculate the new ad timer based on the gap
            val updatedAdTimer: Long =
                Date().time + interstitialAdShowTimeGap.toLong() * 60_000

            // Save the updated timer back to DataStore using saveValue
            viewModel.localPreference.saveValue(
                longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER"),
                updatedAdTimer
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
