package app.rooms.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.dialogs.ConfirmDialog
import app.lists.GameJoinLauncher
import com.bellenor.diamonds.data.dto.game.GameRoomDto

/**
 * Handles one item of the room list. Supplies the command that joins the
 * right game.
 */
class RoomItemContent(
    private val kind: Int,
    private val rooms: List<GameRoomDto>,
    private val context: Context,
    private val columns: Int,
    private val flags: Int
) {
    /**
     * flags is the page that the join screen opens on, 0 for the room and 1 for its
     * participants.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // Throws IndexOutOfBoundsException if index is outside rooms; the caller must pass an
        // index below rooms.size.
        val room = rooms[index]
        // Kind 0 launches the join with action 1, every other kind with action 2; columns is the
        // button's text id and flags the join screen's page.
        when (kind) {
            0 -> ConfirmDialog(
                context = context,
                room = room,
                actionTextId = columns,
                action = GameJoinLauncher(
                    context = context,
                    room = room,
                    wide = flags,
                    action = 1
                )
            )
            else -> ConfirmDialog(
                context = context,
                room = room,
                actionTextId = columns,
                action = GameJoinLauncher(
                    context = context,
                    room = room,
                    wide = flags,
                    action = 2
                )
            )
        }
    }
}
