/*
 * Forwards one UI input value to a WithdrawViewModel setter chosen by variant, casting it first; a
 * value of the wrong type throws ClassCastException.
 */
package withdraw

import com.bellenor.diamonds.ui.screens.withdraw.WithdrawViewModel
import kotlinx.coroutines.flow.update

// Bound one-argument action; variant 1 takes a Boolean, the others a String.
class WithdrawInputRef(
    private val receiver: WithdrawViewModel,
    private val variant: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any): Unit = dispatch(value)

    private fun dispatch(value: Any) {
        // Variant 2, and any other value, writes the string straight into minimumState.
        when (variant) {
            0 -> receiver.enterWithdrawNumber(value as String)
            1 -> receiver.toggleMakePaymentModeDefault(value as Boolean)
            else -> receiver.minimumState.update { value as String }
        }
    }
}
