/*
 * Wraps a LazyColumn in a pull-to-refresh box whose isRefreshing stays false, so the box never
 * reports a refresh in progress and the caller's onRefresh does the reloading.
 */
package common

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list that loads again when pulled down. */
@Composable
fun RefreshLayout(state: PullToRefreshState, onRefresh: () -> Unit, modifier: Modifier, content: LazyListScope.() -> Unit) =
    PullToRefreshBox(isRefreshing = false, onRefresh = onRefresh, modifier = modifier, state = state) {
        // The same modifier goes to both the box and the list.
        LazyColumn(modifier, content = content)
    }
