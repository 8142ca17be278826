/*
 * Closes the held WalletActivity when invoked, as a plain no-argument function.
 */
package app.wallet

import com.bellenor.diamonds.ui.screens.wallet.WalletActivity

class FinishWalletFunction(private val context:WalletActivity)  : Function0<Unit> {
    override fun invoke() {
        context.finish()
    }
}
