/*
 * Click handler whose mode depends on constructor argument order: (scope, counter) gives mode 1
 * and (counter, scope) gives mode 0. invoke launches a one-page back scroll on the scope.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

class ScheduleLauncher private constructor(
    val mode: Int,
    val scope: CoroutineScope,
    val counter: PagerState
) : () -> Unit {

    constructor(scope: CoroutineScope, counter: PagerState) : this(1, scope, counter)

    constructor(counter: PagerState, scope: CoroutineScope) : this(0, scope, counter)

    override fun invoke() {
        when (mode) {
            0 -> {
                // Mode 0 skips the first page, for example: at page 0 nothing happens, and at page
                // 3 it scrolls to page 2.
                if (counter.currentPage != 0) {
                    scope.launch { DecrementAction(counter)() }
                }
            }
            else -> scope.launch { DecrementOnceAction(counter)() }
        }
    }
}
