package ads

import android.content.Context
import app.network.state.LocalPreference
import app.preferences.impl.LocalPreferenceImpl
import g6.y_2

/**
 * Obserwuje preferencje lokalne za pomoca kotlinx.coroutines.flow.
 */
class PreferenceReader(
    val localPreference: LocalPreference,
    val context: Context
) {

    /**
     * Zbiera przeplyw danych preferencji.
     */
    suspend fun readPreferences() {
        // Requires the LocalPreferenceImpl implementation; any other type throws
        // ClassCastException.
        val preference = localPreference as LocalPreferenceImpl
        val preferencesFlow =
            y_2(preference.dataStore.data, preference, 2)

        // Suspends while the flow keeps emitting.
        preferencesFlow.collect(RegisterRedirect(this, null))
    }
}
