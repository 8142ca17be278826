/*
 * Same as DecrementAction: animates the pager from currentPage to currentPage minus one, e.g. 3 to
 * 2.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class DecrementOnceAction(val counter: PagerState) {

    suspend operator fun invoke() {
        val next = counter.currentPage - 1
        counter.animateScrollToPage(next, 0.0f)
    }
}
