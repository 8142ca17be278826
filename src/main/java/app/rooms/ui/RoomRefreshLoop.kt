package app.rooms.ui

import com.bellenor.diamonds.ui.screens.live.LiveViewModel

/**
 * A one-time refresh of [LiveViewModel]'s data.
 */
class RoomRefreshLoop(private val model: LiveViewModel) {

    /** Starts the model's data load. */
    suspend fun refresh() {
        // Runs once per call; repeating it is left to the caller.
        model.preferenceStore.readPreferences()
    }
}
