package wallet

import android.text.format.DateUtils
import app.network.CountdownState
import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel

/** Keeps the wallet's reward ad on hold until its countdown ends, showing the time left. */
class WalletTimerCollector(private val viewModel: WalletViewModel) : suspend (CountdownState) -> Unit {
    override suspend fun invoke(state: CountdownState) {
        viewModel.refreshState.value = !state.finished
        viewModel.errorState.value = DateUtils.formatElapsedTime(state.remaining / 1000)
    }
}
