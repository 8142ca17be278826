/*
 * Refreshes the wallet by asking the settings repository to read its preferences.
 */
package app.wallet

import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel

suspend fun walletRefreshLoader( viewModel:WalletViewModel) {
    viewModel.settingsRepository.readPreferences()
}
