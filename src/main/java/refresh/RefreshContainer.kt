package refresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import refreshing.RefreshState

/** [content] that loads again when pulled down. */
@Composable
fun RefreshContainer(state: RefreshState, onRefresh: () -> Unit, modifier: Modifier, content: @Composable BoxScope.() -> Unit) =
    PullToRefreshBox(isRefreshing = false, onRefresh = onRefresh, modifier = modifier, state = state, content = content)
