package wallet

import app.wallet.WalletActionRunner
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity

/** The wallet card's buttons: 0 watches a rewarded ad, 1 opens the withdraw screen. */
fun WalletAction(activity: WalletActivity, kind: Int) = WalletActionRunner(kind, activity)
