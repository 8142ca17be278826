package util

import androidx.compose.material3.pulltorefresh.PullToRefreshState

/** A new pull-to-refresh state for a list screen. */
fun ScreenSections() = PullToRefreshState()
