/*
 * Waits two seconds, then asks the view model to fetch settings.
 */
package app.splash

import com.bellenor.diamonds.ui.screens.splash.SplashViewModel
import kotlinx.coroutines.delay

@Suppress("MagicNumber")
internal suspend fun splashDelayThenSettings(m: SplashViewModel) {
    delay(2000)
    m.getSettings()
}
