package app.network.state

import androidx.datastore.preferences.core.Preferences

/**
 * The app's key-value store (TOKEN, HIDE_ON_BOARDING and the ad timers); PreferencesStore keeps it
 * in a preferences DataStore.
 */
interface LocalPreference {
    suspend fun saveToken(token: String)

    suspend fun saveValue(key: Preferences.Key<Long>, value: Long?)

    suspend fun getHideOnBoarding(): Boolean?

    /** Marks onboarding as done, so later starts skip it. */
    suspend fun saveHideOnBoarding()

    suspend fun getStringValue(key: String): String?

    suspend fun <T> getValue(key: Preferences.Key<T>): T?
}
