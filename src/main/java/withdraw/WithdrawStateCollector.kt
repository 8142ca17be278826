/*
 * Suspends while collecting the view model's userIdFlow with no per-value action, so only the
 * flow's upstream work runs; the scope is unused.
 */
package withdraw

import com.bellenor.diamonds.ui.screens.withdraw.WithdrawViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class WithdrawStateCollector(
    private val model: WithdrawViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.userIdFlow.collect()
    }
}
