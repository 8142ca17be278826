/*
 * Launches in the given scope a coroutine that creates a RegisterViewModelCollector and suspends
 * in its collect; cancelling the scope stops it.
 */
package app.register

import com.bellenor.diamonds.ui.screens.register.RegisterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterLaunchCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: RegisterViewModel,
) {
    /**
     * Each call launches another independent collector.
     */
    fun start() {
        scope.launch(
            block = {
                RegisterViewModelCollector(
                    viewModel = viewModel,
                ).collect()
            },
        )
    }
}
