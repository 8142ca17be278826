/*
 * Lays out the room list as a LazyColumn that fills its parent and leaves the items to
 * RoomListBuilder, passing every constructor value through unchanged.
 */
package app.rooms.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.rooms.data.RoomRepository
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.game.GameRoomDto

/**
 * The content of the screen with the list of rooms.
 *
 * @param kind the list's variant (0 or another)
 */
class RoomListScreen(
    private val roomsState: MutableState<List<GameRoomDto>>,
    private val model: RoomRepository,
    private val context: Context,
    private val columns: Int,
    private val flags: Int,
    private val kind: Int
) {
    @Composable
    fun content() {
        // The same _16dp dimension resource sets both the padding on all four sides and the gap
        // between items, so changing it moves both.
        val padding = dimensionResource(id = R.dimen._16dp)
        val itemSpacing = dimensionResource(id = R.dimen._16dp)

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(padding),
            verticalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            // A new builder is made each time the column's content lambda runs, and the column's
            // own LazyListScope is passed in to receive the items.
            RoomListBuilder(roomsState, model, context, columns, flags, kind)
                .buildList(this)
        }
    }
}
