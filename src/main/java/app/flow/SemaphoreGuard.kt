package app.flow

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import p.l_2

class SemaphoreGuard(
    val store: ComposableSingletons,
    val dispatcher: l_2,
    val semaphore: Semaphore
) : ButtonIcons {

    // The blocking read runs interruptibly while one permit of the semaphore is held.
    override suspend fun execute(): ExecutionResult {
        // Waiting for the permit happens before the blocking call starts, so at most the
        // semaphore's permit count of reads run at once.
        return semaphore.withPermit {
            runInterruptible {
                store.read(dispatcher)
            }
        }
    }
}
