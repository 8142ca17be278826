/*
 * Handles the withdraw result by closing out the request in both outcomes: loading off, input
 * cleared and showHideDialog called. An error also goes to checkAmount. A success emits the server
 * message and then collects the profile through WithdrawAuthHandler to refresh the session. Unlike
 * WithdrawErrorCollector, it never calls toggleWarning.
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
 * Looping the result operation of withdrawal
 */
class WithdrawResetHandler(private val viewModel: WithdrawViewModel) {

    suspend operator fun invoke(state: ResultState) {
        when(state) {
            LoadingState -> {
                viewModel.showLoading()
            }
            is ErrorMessage -> {
                viewModel.showLoading(false)
                // The message is passed on before the input is cleared and the dialog call runs.
                viewModel.checkAmount(state.message)

                //Handle fail
                viewModel.setLoading(loading = false)
                viewModel.setInputValue("")
                viewModel.showHideDialog()
            }
            is SuccessState -> {
                viewModel.showLoading(false)

                //Success prompt message
                (state.response as Response<*>).message?.let { message ->
                    viewModel.messenger.emitMessage(message)
                }

                //Handle success
                viewModel.setLoading(loading = false)
                viewModel.setInputValue("")
                // Called in both branches, so error and success leave the dialog handled the same
                // way.
                viewModel.showHideDialog()

                //Auth us in server
                viewModel.paymentRepository.observeProfile().onEach(
                    WithdrawAuthHandler(viewModel)::invoke
                ).launchIn(viewModel.viewModelScope)
            }
        }
    }
}
