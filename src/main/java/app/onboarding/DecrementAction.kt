package app.onboarding

import kotlinx.coroutines.CoroutineScope
import n2.p_2

class DecrementAction(val counter: p_2) {

    suspend operator fun CoroutineScope.invoke() {
        // No lower bound is checked, so this can go below zero.
        val next = counter.g() - 1
        counter.e(next, 0.0f)
    }
}
