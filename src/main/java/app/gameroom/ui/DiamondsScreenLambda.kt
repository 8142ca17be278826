/*
 * Holds the arguments for one of two ConfirmDialog composables and renders the chosen one. The
 * game-room constructor fixes mode 0 and the Activity constructor fixes mode 1, and render casts
 * p1 and p2 back to the types that constructor stored.
 */
package app.gameroom.ui

import android.app.Activity
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import com.bellenor.diamonds.data.dto.game.ParticipantsCountDto
import com.bellenor.diamonds.ui.screens.settings.SettingsViewModel
import androidx.compose.runtime.Composable

class DiamondsScreenLambda private constructor(
    private val mode: Int,
    private val p1: Any,
    private val p2: Any,
    private val p3: Int,
    private val p4: Int
) {
    constructor(game: GameRoomDto, key: Int, description: ParticipantsCountDto, page: Int) :
            this(0, game, description, key, page)

    constructor(context: Activity, applicationState: SettingsViewModel, roomID: Int, pageNumber: Int) :
            this(1, context, applicationState, roomID, pageNumber)

    @Composable
    fun render() {
        when (mode) {
            // In mode 0, p3 holds the key, so i receives room, key and count. Any nonzero mode
            // takes the Activity branch.
            0 -> ConfirmDialog.i(p1 as GameRoomDto, p3, p2 as ParticipantsCountDto)
            else -> ConfirmDialog.q(p1 as Activity, p2 as SettingsViewModel)
        }
    }
}
