package app.base

import com.bellenor.diamonds.ui.screens.settings.SettingsViewModel

/** Shows or hides the profile's loading dialog. */
fun SettingsViewModel.setLoading(loading: Boolean = true) {
    messageHandler.readyState.value = loading
}
