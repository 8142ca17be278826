package pager

/** The tabs' pager, moved to a saved page. */
typealias CoroutineUtils = androidx.compose.foundation.pager.PagerState
