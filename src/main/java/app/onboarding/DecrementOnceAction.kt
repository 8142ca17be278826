package app.onboarding

import kotlinx.coroutines.CoroutineScope
import n2.p_2

class DecrementOnceAction(val counter: p_2) {

    suspend operator fun CoroutineScope.invoke() {
        // Same as DecrementAction: no lower bound is checked.
        val next = counter.g() - 1
        counter.e(next, 0.0f)
    }
}
