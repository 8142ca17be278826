package com.bellenor.diamonds.ui.screens.spin_wheel

/** Follows the network state for the spin wheel. */
class ViewModelFirstCollector(private val viewModel: SpinWheelViewModel) {
    suspend operator fun invoke() = viewModel.networkMonitor.collectConnectivity()
}

/** Redirects to registration once the stored token is gone. */
class ViewModelSecondCollector(private val viewModel: SpinWheelViewModel) {
    suspend operator fun invoke() = viewModel.preferenceRepo.readPreferences()
}
