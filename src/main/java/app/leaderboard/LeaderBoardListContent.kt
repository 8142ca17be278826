/*
 * Builds the leaderboard's lazy list content as a function over LazyListScope. While loading is
 * false it adds one header item from WalletSectionContent and then one row per entry, each drawn
 * by LeaderBoardItemContent in kind 0.
 */
package app.leaderboard

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import app.actions.WalletSectionContent

internal class LeaderBoardListContent(
    private val loading: State<Boolean>,
    private val context: Context,
    private val rank: State<*>,
    private val sortOrder: State<*>,
    private val selectedTab: State<*>,
    private val entries: State<*>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // While loading is true nothing is emitted, so the list is empty.
            if (!loading.value) {
                item {
                    WalletSectionContent(context, rank, sortOrder, selectedTab, 1)(this)
                }
                val value = entries.value as List<AuthResponseDto>
                items(value.size) { index ->
                    LeaderBoardItemContent(0, value, context)
                        .renderLazyItem(this, index)
                }
            }
        }
    }
}
