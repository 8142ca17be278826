/*
 * Suspends while collecting the view model's balanceFlow with no per-value action, so only the
 * flow's own upstream work runs; the scope is unused.
 */
package withdraw

import com.bellenor.diamonds.ui.screens.withdraw.WithdrawViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class WithdrawEventCollector(
    private val model: WithdrawViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.balanceFlow.collect()
    }
}
