package ads

import android.content.Context
import app.network.state.LocalPreference
import app.network.requests.PreferencesStore
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.map

/**
 * Obserwuje preferencje lokalne za pomoca kotlinx.coroutines.flow.
 */
class PreferenceReader(
    val localPreference: LocalPreference,
    @JvmField val context: Context
) {

    /**
     * Collects the flow of the preferences' data.
     */
    suspend fun readPreferences() {
        // Requires the PreferencesStore implementation; any other type throws
        // ClassCastException.
        val preference = localPreference as PreferencesStore
        val preferencesFlow =
            preference.dataStore.data.map { !it[stringPreferencesKey("TOKEN")].isNullOrEmpty() }

        // Suspends while the flow keeps emitting.
        preferencesFlow.collect { RegisterRedirect(this, null).invoke(it, null) }
    }
}
