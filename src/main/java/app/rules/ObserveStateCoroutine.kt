/*
 * Runs the view model's network monitor connectivity collection inside a suspending run().
 */
package app.rules

import com.bellenor.diamonds.ui.screens.rules.RulesViewModel

class ObserveStateCoroutine(
    private val viewModel: RulesViewModel
) {
    suspend fun run() {
            viewModel.networkMonitor.collectConnectivity()
        }
}
