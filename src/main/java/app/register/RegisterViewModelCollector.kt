/*
 * Suspends for as long as the view model's network monitor keeps collecting connectivity.
 */
package app.register

import com.bellenor.diamonds.ui.screens.register.RegisterViewModel

class RegisterViewModelCollector(
    private val viewModel: RegisterViewModel,
) {
    suspend fun collect() {
        viewModel.networkMonitor.collectConnectivity()
    }
}
