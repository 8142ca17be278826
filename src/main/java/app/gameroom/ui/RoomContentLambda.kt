/*
 * Holds the arguments for ConfirmDialog.k and renders it, passing mode, room, both team ids, the
 * live team sizes and the click callback in that order.
 */
package app.gameroom.ui

import androidx.compose.runtime.Composable
import com.bellenor.diamonds.data.dto.game.ParticipantsCountDto

class RoomContentLambda(
    private val mode: Boolean,
    private val room: Int,
    private val firstTeamID: Int,
    private val teamSizeLive: List<ParticipantsCountDto>,
    private val onClick: () -> Unit,
    private val secondTeamID: Int,
    private val viewModelListener: Int
) {
    @Composable
    fun render() {
        ConfirmDialog.k(
            mode,
            room,
            firstTeamID,
            teamSizeLive,
            onClick,
            secondTeamID
        )
    }
}
