/*
 * At startup this calls the view model connectivity helper's collectConnectivity and suspends
 * until it returns.
 */
package app.wallet

import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel

suspend fun  walletStartupLoader( viewModel:WalletViewModel) {
    viewModel.connectivity.collectConnectivity()
}
