/*
 * Handles the result state of a wallet request. It toggles loading and publishes either the error
 * or any response message. On success it also collects the payment repository's fetch flow in the
 * view model scope and passes each emission to WalletEventHandler.
 */
package app.wallet

import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel
import com.bellenor.diamonds.data.dto.Response
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun walletResultHandler(viewModel:WalletViewModel,status:ResultState){
    when (status) {
        is LoadingState -> {
            setLoading(viewModel)
        }

        is ErrorMessage -> {
            setLoading(viewModel,false)
            viewModel.messenger.publish(status.message.toString())
        }

        is SuccessState -> {
            setLoading(viewModel,false)
            if ((status.data as Response<*>).message != null) viewModel.messenger.publish((status.data as Response<*>).message.toString())
            // launchIn returns at once, so this handler finishes while collection goes on; each
            // success starts another collector.
            viewModel.paymentRepository.fetch().onEach {
                WalletEventHandler(viewModel).handle(it)
            }.launchIn(viewModel.viewModelScope)
        }
    }
}
