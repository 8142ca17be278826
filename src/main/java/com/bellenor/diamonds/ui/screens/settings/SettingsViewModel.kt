/*
 * Backs the settings screen: it holds a local preference store, an account store and a session,
 * and passes published messages on to a StatusStore. On creation it starts
 * ObserveSettingsCoroutine on viewModelScope, where it runs for the life of the view model. Links
 * open in a Custom Tab whose toolbar color comes from AppColors, with a separate color for the
 * dark color scheme.
 */
package com.bellenor.diamonds.ui.screens.settings

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.StatusStore
import ads.MessageSink
import ads.PreferenceReader
import app.domain.AccountStore
import kotlinx.coroutines.launch
import app.network.state.LocalPreference
import session.LocalSession
import app.theme.AppColors
import app.settings.ObserveSettingsCoroutine

class SettingsViewModel(
    val localPreference: LocalPreference,
    val application: Application,
    preferences: AccountStore,
    val localSession: LocalSession
) : ViewModel(), MessageSink {
    /**
     * The constructor takes an AccountStore, but this class only uses it through the
     * AccountStore type.
     */
    private val preferences: AccountStore = preferences
    private val api = StatusStore()
    val preferenceRepository = PreferenceReader(localPreference, application)
    val sessionState = localSession.settings
    val localRepository get() = preferences
    val messageHandler get() = api

    init {
        // Because it runs on viewModelScope, this observation is cancelled when the view model is
        // cleared.
        viewModelScope.launch { ObserveSettingsCoroutine(this@SettingsViewModel)() }
    }

    override fun publish(message: String, durationLong: Boolean) {
        api.publish(message, durationLong)
    }

    /**
     * Forwards to the companion function, so code that has no view model instance opens links the
     * same way.
     */
    fun openUrl(activity: Activity, url: String) = Companion.openUrl(activity, url)

    companion object {
        fun openUrl(activity: Activity, url: String) {
            val builder = CustomTabsIntent.Builder()
            // This color is used when the browser does not apply a scheme-specific one, such as in
            // light mode.
            builder.setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(AppColors.paletteColor01.toArgb())
                    .build()
            )
            // The dark scheme gets its own toolbar color, which replaces the default when the
            // system is in dark mode.
            builder.setColorSchemeParams(
                CustomTabsIntent.COLOR_SCHEME_DARK,
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(AppColors.paletteColor30.toArgb())
                    .build()
            )
            builder.build().launchUrl(activity, Uri.parse(url))
        }
    }
}
