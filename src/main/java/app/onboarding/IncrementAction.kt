/*
 * Animates the pager one page forward from currentPage; for example, page 1 scrolls to page 2.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class IncrementAction(val counter: PagerState) {

    suspend operator fun invoke() {
        val next = counter.currentPage + 1
        counter.animateScrollToPage(next, 0.0f)
    }
}
