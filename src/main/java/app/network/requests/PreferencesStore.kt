/*
 * Keeps app settings in a Preferences DataStore: writes run inside edit transactions, and reads
 * take one snapshot with first() and return null for absent keys.
 */
package app.network.requests

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.network.state.LocalPreference
import kotlinx.coroutines.flow.first

class PreferencesStore(val dataStore: DataStore<Preferences>) : LocalPreference {
    override suspend fun saveToken(token: String) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey("TOKEN")] = token
        }
    }

    /**
     * A null value skips the write, leaving any stored entry unchanged rather than removing it.
     */
    override suspend fun saveValue(key: Preferences.Key<Long>, value: Long?) {
        dataStore.edit { preferences ->
            value?.let {
                preferences[key] = it
            }
        }
    }

    /**
     * Yields null, not false, until saveHideOnBoarding has stored true under the same key.
     */
    override suspend fun getHideOnBoarding(): Boolean? {
        val data = dataStore.data.first()
        return data[booleanPreferencesKey("HIDE_ON_BOARDING")]
    }

    override suspend fun saveHideOnBoarding() {
        dataStore.edit { it[booleanPreferencesKey("HIDE_ON_BOARDING")] = true }
    }

    override suspend fun getStringValue(key: String): String? {
        val data = dataStore.data.first()
        return data[stringPreferencesKey(key)]
    }

    /**
     * read and write only delegate to getValue and saveValue.
     */
    suspend fun <T> read(key: Preferences.Key<T>): T? = getValue(key)

    suspend fun write(key: Preferences.Key<Long>, value: Long?) = saveValue(key, value)

    override suspend fun <T> getValue(key: Preferences.Key<T>): T? {
        // first() takes the current snapshot and stops collecting, so later changes are not
        // observed.
        val data = dataStore.data.first()
        return data[key]
    }
}
