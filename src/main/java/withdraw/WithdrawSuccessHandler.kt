/*
 * Handles the result of loading default payment modes. Error and success both hide loading and
 * call WithdrawViewModel.startPayment with the activity and scope, so payment setup goes ahead
 * even when this load fails. On success, the DefaultPaymentModeDto entries are stored in
 * defaultModesState.
 */
package withdraw

import android.app.Activity
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.payment.DefaultPaymentModeDto
import com.bellenor.diamonds.ui.screens.withdraw.WithdrawViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState

/**
 * Collects the result for the selected items and starts the payment setup
 */
class WithdrawSuccessHandler(
    private val viewModel: WithdrawViewModel,
    private val activity: Activity,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(state: ResultState) {
        when(state) {
            LoadingState -> {
                viewModel.showLoading()
            }
            is ErrorMessage -> {
                viewModel.showLoading(false)
                viewModel.checkAmount(state.message)
                // After an error, payment starts with defaultModesState still holding its earlier
                // value.
                WithdrawViewModel.startPayment(viewModel, activity, scope)
            }
            is SuccessState -> {
                viewModel.showLoading(false)

                //Setup next
                WithdrawViewModel.startPayment(viewModel, activity, scope)

                //Store the received items
                (state.response as Response<*>).data.also { items ->
                    (items as List<*>?)?.let { list -> viewModel.defaultModesState.update { list.filterIsInstance<DefaultPaymentModeDto>() } }
                }
            }
        }
    }
}
