package n2

/** A pager's state, as the onboarding and the tabs hold it. */
typealias p_2 = androidx.compose.foundation.pager.PagerState
