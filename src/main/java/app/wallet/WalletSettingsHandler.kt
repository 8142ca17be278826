/*
 * Applies the state of a settings request. Loading sets the flag, an error clears it and publishes
 * the message, and a success clears it and saves the response's SettingDto to the session.
 */
package app.wallet

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState

suspend fun walletSettingsHandler( viewModel: WalletViewModel, status: ResultState){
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
            // The cast allows null, so a response without data passes null to session.save.
            val settingDto = (status.data as Response<*>).data as SettingDto?
            viewModel.session.save(settingDto)
        }
    }

}
