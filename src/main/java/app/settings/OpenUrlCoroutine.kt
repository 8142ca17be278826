package app.settings

import android.app.Activity
import com.bellenor.diamonds.ui.screens.settings.SettingsViewModel

/** Opens [url] in a browser tab, or [fallbackUrl] when it cannot be opened. */
class OpenUrlCoroutine(private val activity: Activity, private val url: String, private val fallbackUrl: String) {
    suspend operator fun invoke() = try {
        SettingsViewModel.openUrl(activity, url)
    } catch (e: Exception) {
        SettingsViewModel.openUrl(activity, fallbackUrl)
    }
}
