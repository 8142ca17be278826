package lists

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.compose.DiamondCardContent

/** A list's items, chosen by kind. Kind 2 is the diamond card of the video-ads screen. */
class DiamondsListContent(private val availableDiamonds: Long, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            2 -> scope.item { with(DiamondCardContent(availableDiamonds)) { ItemContent() } }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
