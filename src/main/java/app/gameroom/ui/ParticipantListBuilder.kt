/*
 * Adds one lazy-list item per participant to a LazyListScope, each rendered by
 * ParticipantItemLambda with the same paging state and callbacks. build has to run inside a lazy
 * list content block, and an empty participant list adds no items.
 */
package app.gameroom.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.bellenor.diamonds.data.dto.game.ParticipantDto

class ParticipantListBuilder(
    private val participants: List<ParticipantDto>,
    private val currentPageSize: Int,
    private val currentPageNumber: Int,
    private val isLastPage: Boolean,
    private val onLoadMore: () -> Unit,
    private val viewModelRoomId: Int,
    private val game: Context
) {
    fun build(scope: LazyListScope) {
        // Indices run from 0 until participants.size, so each index given to render is valid for
        // the list captured here.
        scope.items(
            count = participants.size,
            itemContent = { index ->
                ParticipantItemLambda(
                    participants = participants,
                    currentPageSize = currentPageSize,
                    currentPageNumber = currentPageNumber,
                    isLastPage = isLastPage,
                    onLoadMore = onLoadMore,
                    viewModelRoomId = viewModelRoomId,
                    game = game
                ).render(this, index)
            }
        )
    }
}
