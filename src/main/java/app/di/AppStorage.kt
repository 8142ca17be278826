package app.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile

/** The file of the app's preferences DataStore. */
object AppStorage {
    fun file(context: Context) = context.preferencesDataStoreFile("diamonds")
}
