package app.rooms.ui

import com.bellenor.diamonds.ui.screens.live.LiveViewModel

/**
 * Jednorazowe odświeżenie danych [LiveViewModel].
 */
class RoomRefreshLoop(private val model: LiveViewModel) {

    /** Wywołuje ładowanie danych w modelu. */
    suspend fun refresh() {
        // Runs once per call; repeating it is left to the caller.
        model.preferenceStore.readPreferences()
    }
}
