package app.scratchcard

import com.bellenor.diamonds.ui.screens.scratch_card.ScratchViewModel

/** Redirects to registration once the stored token is gone. */
class ToggleDialogCoroutine(private val viewModel: ScratchViewModel) {
    suspend operator fun invoke() = viewModel.preferenceStore.readPreferences()
}

/** Follows the network state for the scratch card. */
class PollCoroutine(private val viewModel: ScratchViewModel) {
    suspend operator fun invoke() = viewModel.networkMonitor.collectConnectivity()
}
