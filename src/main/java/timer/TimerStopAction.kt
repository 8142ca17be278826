package timer

import androidx.lifecycle.viewModelScope
import app.network.ResultState
import app.wallet.RewardTimerStarter
import app.wallet.walletResultHandler
import com.bellenor.diamonds.data.dto.payment.IncreaseBonusDto
import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel
import functions.ComposableAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Kind 14, a rewarded video watched from the wallet: its reward goes to the wallet, and the wait
 * before the next video starts.
 */
class TimerStopAction(private val viewModel: WalletViewModel, private val kind: Int) : ComposableAction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val amount = viewModel.settingsFlow.value?.rewardedVideoAdWatchingRewardAmount ?: return
        (viewModel.walletRepository.observeIncrease("video", IncreaseBonusDto(amount)) as Flow<ResultState>)
            .onEach { walletResultHandler(viewModel, it) }
            .launchIn(viewModel.viewModelScope)
        viewModel.viewModelScope.launch { RewardTimerStarter(viewModel).start() }
    }
}
