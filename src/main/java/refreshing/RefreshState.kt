package refreshing

/** The pull-to-refresh gesture's state. */
typealias RefreshState = androidx.compose.material3.pulltorefresh.PullToRefreshState
