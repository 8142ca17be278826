/*
 * Renders one item for two kinds of host, chosen by kind. In a lazy list it casts data to a list
 * and source to a Context, then builds a Material ListItem from the entry at the given index.
 * Under animated navigation it casts source to the back stack state and data to a
 * SaveableStateHolder, then renders the matching entry inside that entry's owners.
 */
package app.leaderboard

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import composables.ItemSeparator
import app.ui.compose.ScreenSlotLambda

// Kind 0: a leaderboard list row; otherwise the content of a navigation back stack entry
internal class LeaderBoardItemContent(val kind: Int, val data: Any, val source: Any) {

    @Composable
    fun renderLazyItem(scope: LazyItemScope, index: Int) {
        // Any kind other than 0 draws nothing here. Each element must be an AuthResponseDto, or
        // the cast throws ClassCastException.
        if (kind == 0) {
            // General leaderboard item
            val input = (data as List<*>)[index] as AuthResponseDto

            val gen = @Composable {
                WalletRow(input, 0).compose()
            }
            val gen2 = @Composable {
                ScreenSlotLambda(2, source as Context, input).renderContent()
            }
            val wr = WalletRow(input, 1)
            val gen3 = @Composable {
                wr.compose()
            }
            // WalletRow mode 0 fills the headline and mode 1 fills the trailing slot.
            ListItem(headlineContent = gen, leadingContent = gen2, trailingContent = gen3)
            // A separator follows every row, including the last.
            ItemSeparator()
        }
    }

    @Composable
    fun renderAnimated(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        val route = scope
        val navBackStackEntries: State<List<NavBackStackEntry>> = source as State<List<NavBackStackEntry>>
        // last throws NoSuchElementException if the entry is no longer on the back stack.
        val entry2 = navBackStackEntries.value.last { it == entry }
        val sh = data as SaveableStateHolder
        // The entry provides its lifecycle, ViewModel store and saved state, with the holder
        // keeping saveable state per entry.
        entry2.LocalOwnersProvider(sh) {
            ScreenSlotLambda(8, entry2, route).renderContent()
        }

    }
}
