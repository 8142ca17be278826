/*
 * Runs the view model's preference store read inside a suspending run().
 */
package app.rules

import com.bellenor.diamonds.ui.screens.rules.RulesViewModel

class ObserveFlagCoroutine(
    private val viewModel: RulesViewModel
) {
    suspend fun run() {
            viewModel.preferenceStore.readPreferences()
        }
}
