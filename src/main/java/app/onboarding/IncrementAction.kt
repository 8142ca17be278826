package app.onboarding

import kotlinx.coroutines.CoroutineScope
import n2.p_2

class IncrementAction(val counter: p_2) {

    suspend operator fun CoroutineScope.invoke() {
        // The new value is always the current one plus one; no upper bound is checked.
        val next = counter.g() + 1
        counter.e(next, 0.0f)
    }
}
