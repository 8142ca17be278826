/*
 * Maps each request state onto the wallet view model. Loading calls publish with its default
 * argument. An error calls publish(false) and then posts the message. Success calls
 * publish(false), saves the returned auth data to the session and starts collecting the account
 * auth flow into walletSettingsHandler.
 */
package app.wallet

import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.network.requests.AuthFlowProvider
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState

internal class WalletEventHandler(private val viewModel: WalletViewModel) {
    suspend fun handle(event: ResultState) {
        when (event) {
            LoadingState -> viewModel.publish()
            is ErrorMessage -> {
                viewModel.publish(false)
                viewModel.messenger.publish(event.message)
            }
            is SuccessState -> {
                viewModel.publish(false)
                // The payload must be a Response that wraps an AuthResponseDto, or the cast
                // throws.
                val data = (event.data as Response<*>).data as AuthResponseDto
                viewModel.session.save(data)
                val flow = (viewModel.accountRepository as AuthFlowProvider).authFlow()
                // Each success starts another collection in the view model's scope, which ends
                // when that scope is cancelled.
                flow.onEach { walletSettingsHandler(viewModel, it) }
                    .launchIn(viewModel.viewModelScope)
            }
            else -> Unit
        }
    }
}
