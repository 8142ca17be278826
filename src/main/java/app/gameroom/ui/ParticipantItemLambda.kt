/*
 * Renders one participant row in a lazy list and asks for the next page when the row is near the
 * end of the loaded data. The row is a Material3 ListItem whose slots are filled by
 * ParticipantInfoLambda, ParticipantStatusLambda in its text and icon modes, and
 * ParticipantImageLambda.
 */
package app.gameroom.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import com.bellenor.diamonds.data.dto.game.ParticipantDto

class ParticipantItemLambda(
    private val participants: List<ParticipantDto>,
    private val currentPageSize: Int,
    private val currentPageNumber: Int,
    private val isLastPage: Boolean,
    private val onLoadMore: () -> Unit,
    private val viewModelRoomId: Int,
    private val game: Context
) {
    @Composable
    fun render(scope: LazyItemScope, index: Int) {
        val item = participants[index]

        // With page size 20 on page 2, rows 38 and up satisfy index + 2 >= 40 and call onLoadMore.
        // It runs during composition, so it can fire on each recomposition of those rows until
        // isLastPage or the page number changes.
        if (index + 2 >= currentPageSize * currentPageNumber && !isLastPage) {
            onLoadMore()
        }

        ListItem(
            headlineContent = { ParticipantInfoLambda(item, 2).render() },
            supportingContent = { ParticipantStatusLambda(viewModelRoomId, 0, item).render() },
            leadingContent = { ParticipantImageLambda(1, item, game).render() },
            trailingContent = { ParticipantStatusLambda(viewModelRoomId, 1, item).render() }
        )
        IconButtonIcon.j()
    }
}
