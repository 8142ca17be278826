/*
 * Handles the result of a withdraw request. Both outcomes call toggleWarning and hide loading, and
 * an error also goes to checkAmount. A success emits the server message and then collects the
 * profile flow through WithdrawAuthHandler, which refreshes the session's auth and settings.
 */
package withdraw

import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.ui.screens.withdraw.WithdrawViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState

/**
 * Collects the withdraw request result; on success shows its message and authenticates again
 */
class WithdrawErrorCollector(private val viewModel: WithdrawViewModel) {

    suspend operator fun invoke(state: ResultState) {
        when(state) {
            LoadingState -> {
                viewModel.showLoading()
            }
            is ErrorMessage -> {
                viewModel.toggleWarning()
                viewModel.showLoading(false)
                viewModel.checkAmount(state.message)
            }
            is SuccessState -> {
                viewModel.toggleWarning()
                viewModel.showLoading(false)

                val response = state.response as Response<*>
                // The message is optional: without one nothing is emitted, but the profile refresh
                // still starts.
                response.message?.let { message ->
                    viewModel.messenger.emitMessage(message)
                }

                // Launched in the view model's scope, so the refresh continues after this handler
                // returns.
                viewModel.paymentRepository.observeProfile().onEach(
                    WithdrawAuthHandler(viewModel)::invoke
                ).launchIn(viewModel.viewModelScope)
            }
        }
    }
}
