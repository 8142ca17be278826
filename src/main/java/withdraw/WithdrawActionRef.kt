/*
 * Runs the no-argument withdraw actions that the screen hands to its dialogs and cards. Variant 4
 * acts on a WithDrawActivity, and every other variant acts on a WithdrawViewModel. A receiver of
 * the other type throws ClassCastException.
 */
package withdraw

import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.data.dto.payment.IncreaseBonusDto
import com.bellenor.diamonds.data.dto.payment.WithdrawRequestDto
import com.bellenor.diamonds.ui.screens.withdraw.WithDrawActivity
import com.bellenor.diamonds.ui.screens.withdraw.WithdrawViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.network.requests.ConvertToBonusCall
import app.network.requests.WalletRepository

// Bound no-argument action; the variant selects which member of the receiver it stands for.
class WithdrawActionRef(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {

    override fun invoke(): Unit = dispatch()

    private fun dispatch() {
        when (variant) {
            0 -> (receiver as WithdrawViewModel).toggleConfirmationDialogVisibility()
            // Converts the current minimum into bonus. The call runs through the repository's
            // executor, each value the flow emits goes to WithdrawErrorCollector, and collection
            // is launched in viewModelScope, so it stops when the view model is cleared.
            1 -> {
                val viewModel = receiver as WithdrawViewModel
                var dto = IncreaseBonusDto(viewModel.minimum.value)
                var repository = (viewModel.walletRepository as WalletRepository)
                var flow = repository.executor.execute { ConvertToBonusCall(repository, dto)() }
                flow.onEach(WithdrawErrorCollector(viewModel)::invoke).launchIn(viewModel.viewModelScope)
            }
            2 -> (receiver as WithdrawViewModel).dismissDialog()
            3 -> {
                // With no amount the number falls back to an empty string.
                val viewModel = receiver as WithdrawViewModel
                // With no selected mode the id falls back to 0.
                viewModel.submitWithdraw(WithdrawRequestDto(
                    (viewModel.selectedMode.value?.id ?: 0),
                    (viewModel.minimum.value),
                    (viewModel.makeDefault.value),
                    (viewModel.amount.value ?: ""),
                ))
            }
            // The only variant whose receiver is the activity: it closes the screen.
            4 -> (receiver as WithDrawActivity).finish()
            else -> (receiver as WithdrawViewModel).toggleConfirmationDialogVisibility()
        }
    }
}
