/*
 * Stores the current time, in epoch milliseconds, under the interstitial video ad timer key in
 * local preferences.
 */
package app.splash

import androidx.datastore.preferences.core.longPreferencesKey
import com.bellenor.diamonds.ui.screens.splash.SplashViewModel
import java.util.Date

internal suspend fun saveInterstitialTimer(m: SplashViewModel) {
    m.localPreference
        .saveValue(
            longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER"),
            Date().time,
        )
}
