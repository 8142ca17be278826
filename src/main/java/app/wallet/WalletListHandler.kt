/*
 * Applies a paged result state to the wallet view model. Loading sets the loading flag, an error
 * clears it and publishes the message, and a success appends the non-null entries of the
 * response's list to itemsState.
 */
package app.wallet

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel
import kotlinx.coroutines.flow.update
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState

suspend fun walletListHandler(viewModel: WalletViewModel,status:ResultState){
    when (status) {
        is LoadingState -> {
            setLoading(viewModel)
        }

        is ErrorMessage -> {
            setLoading(viewModel,false)
            viewModel.messenger.publish(status.message, true)
        }

        is SuccessState -> {
            setLoading(viewModel,false)
            val data = (status.response as Response<*>).data as List<*>?
            if (data != null) {
                if (data.isNotEmpty()) {
                    // A copy is extended and swapped in, so the existing list is never changed in
                    // place and the update emits a new value.
                    val list = viewModel.itemsState.value.toMutableList()
                    list.addAll(data.filterNotNull())
                    viewModel.itemsState.update { list }
                } else viewModel.loadingState.update { true }
            }
        }
    }
}

/**
 * Shared by the wallet handlers; it writes the flag directly, and the default is true.
 */
internal fun setLoading(viewModel: WalletViewModel, isLoading: Boolean = true) {
    viewModel.loadingState.value = isLoading
}
