/*
 * Suspends while the settings view model's preference repository reads stored preferences.
 */
package app.settings

import com.bellenor.diamonds.ui.screens.settings.SettingsViewModel

class ObserveSettingsCoroutine(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.preferenceRepository.readPreferences()
    }
}
