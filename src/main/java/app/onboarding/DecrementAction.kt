package app.onboarding

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState as p_2

class DecrementAction(val counter: p_2) {

    suspend operator fun invoke() {
        // No lower bound is checked, so this can go below zero.
        val next = counter.currentPage - 1
        counter.animateScrollToPage(next, 0.0f)
    }
}
