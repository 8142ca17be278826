/*
 * Animates the pager one page back from currentPage; for example, page 2 scrolls to page 1.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class DecrementAction(val counter: PagerState) {

    suspend operator fun invoke() {
        val next = counter.currentPage - 1
        counter.animateScrollToPage(next, 0.0f)
    }
}
