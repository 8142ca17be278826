package com.bellenor.diamonds.ui.screens.share

/** Follows the network state for the share screen. */
class ShareFirstCollector(private val viewModel: ShareViewModel) {
    suspend operator fun invoke() = viewModel.networkMonitor.collectConnectivity()
}

/** Keeps the link to share from the server settings' referral url. */
class ShareSecondCollector(private val viewModel: ShareViewModel) {
    suspend operator fun invoke() {
        viewModel.sessionState.collect { viewModel._urlState.value = it?.appReferralUrl.orEmpty() }
    }
}
