/*
 * Implements ButtonIcons.execute by calling the blocking store.read with the held dispatcher and
 * enabled flag inside runInterruptible, so cancelling the caller interrupts the reading thread.
 */
package app.flow

import kotlinx.coroutines.runInterruptible
import p.l_2

class ScopedRunner(
    val store: ComposableSingletons,
    val dispatcher: l_2,
    val enabled: Boolean
) : ButtonIcons {

    override suspend fun execute(): ExecutionResult {
        return runInterruptible {
            store.read(dispatcher, enabled)
        }
    }
}
