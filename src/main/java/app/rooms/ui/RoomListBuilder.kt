/*
 * Fills a LazyListScope with room rows, or with a single placeholder item when the state holds no
 * rooms. In both cases kind picks one of two variants. It sets the placeholder's second argument
 * (1 or 2) and the content type source with its number (defaultContentType with 5,
 * alternateContentType with 7), while RoomItemContent draws each row.
 */
package app.rooms.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.lists.NoDataItemContent
import app.rooms.data.RoomListSource
import app.rooms.data.RoomRepository
import app.ui.dataaccess.ListElementAccessor
import com.bellenor.diamonds.data.dto.game.GameRoomDto

/**
 * Builds the content of the room list.
 */
class RoomListBuilder(
    private val roomsState: State<List<GameRoomDto>>,
    private val model: RoomRepository,
    private val context: Context,
    private val columns: Int,
    private val flags: Int,
    private val kind: Int
) {
    fun buildList(scope: LazyListScope) {
        // The state's value is read each time buildList runs, so an empty list gives exactly one
        // item and no rows; for example, kind 3 with no rooms renders only
        // NoDataItemContent(model, 2).
        if (roomsState.value.isEmpty()) {
            scope.item {
                when (kind) {
                    0 -> with(NoDataItemContent(model, 1)) { renderItem() }
                    else -> with(NoDataItemContent(model, 2)) { renderItem() }
                }
            }
        } else {
            // the list is read once and shared by the count, content type and item lambdas
            val rooms = roomsState.value
            // Only kind 0 takes the default branch; any other value, negative ones included, takes
            // the alternate branch, and both pass kind to RoomItemContent unchanged.
            when (kind) {
                0 -> scope.items(
                    count = rooms.size,
                    contentType = { row ->
                        ListElementAccessor(RoomListSource.defaultContentType, rooms, 5)
                            .mapItem(row)
                    },
                    itemContent = { index ->
                        with(RoomItemContent(kind, rooms, context, columns, flags)) {
                            renderItem(index)
                        }
                    }
                )
                else -> scope.items(
                    count = rooms.size,
                    contentType = { row ->
                        ListElementAccessor(RoomListSource.alternateContentType, rooms, 7)
                            .mapItem(row)
                    },
                    itemContent = { index ->
                        with(RoomItemContent(kind, rooms, context, columns, flags)) {
                            renderItem(index)
                        }
                    }
                )
            }
        }
    }
}
