/*
 * Handles a pick from the payout lists. A saved default mode submits a withdraw request right
 * away. A plain payment mode instead becomes the selected mode, and loading is set to true. Its
 * number is then prefilled from any saved default with the same id.
 */
package withdraw

import com.bellenor.diamonds.data.dto.payment.DefaultPaymentModeDto
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto
import com.bellenor.diamonds.data.dto.payment.WithdrawRequestDto
import com.bellenor.diamonds.ui.screens.withdraw.WithDrawActivity
import com.bellenor.diamonds.ui.screens.withdraw.getViewModel
import kotlinx.coroutines.flow.update

class WithdrawSelectionHandler(
    private val activity: WithDrawActivity,
    private val variant: Int,
) : (Any) -> Unit {

    override fun invoke(item: Any) {
        when (variant) {
            0 -> {
                val mode = item as DefaultPaymentModeDto
                val viewModel = activity.getViewModel()
                // The request is marked make-default (true) and uses the saved number. A missing
                // id becomes 0 and a missing number becomes an empty string.
                viewModel.submitWithdraw(WithdrawRequestDto(
                    (mode.paymentModeId ?: 0),
                    (viewModel.minimum.value),
                    true,
                    (mode.paymentNumber ?: ""),
                ))
            }
            else -> {
                val mode = item as PaymentModeDto
                val viewModel = activity.getViewModel()
                // Loading is set to true and the selected mode is stored before the number is
                // prefilled.
                viewModel.loadingState.update { true }
                viewModel.selectedModeState.update { mode }
                // Prefill the number from every saved default that matches the chosen mode.
                viewModel.defaultModes.value.takeIf { it.isNotEmpty() }?.forEach {
                    // Each match overwrites the number, so if defaults with ids 4, 4 carry numbers
                    // A then B, the field ends up holding B.
                    if (it.paymentModeId == mode.id) {
                        viewModel.toggleMakePaymentModeDefault(true)
                        viewModel.enterWithdrawNumber(it.paymentNumber ?: "")
                    }
                }
            }
        }
    }
}
