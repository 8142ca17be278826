package parsers

/** The pull-to-refresh state of the leader board. */
typealias ValueParsers = androidx.compose.material3.pulltorefresh.PullToRefreshState
