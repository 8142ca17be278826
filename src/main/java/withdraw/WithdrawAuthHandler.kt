/*
 * Handles each state of an auth result: loading shows the spinner, an error hides it and passes
 * the message to checkAmount, and a success saves the auth payload to the session and then starts
 * collecting the home flow. A success from that home flow saves the settings. The home collection
 * runs in the view model's scope, so it outlives this call and ends with the view model.
 */
package withdraw

import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.withdraw.WithdrawViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState

/**
 * Collects the auth result, stores it and then loads the settings
 */
class WithdrawAuthHandler(private val viewModel: WithdrawViewModel) {

    /**
     * Passed as a collector through onEach, as WithdrawErrorCollector and WithdrawResetHandler do
     * with observeProfile.
     */
    suspend operator fun invoke(state: ResultState) {
        when(state) {
            LoadingState -> {
                viewModel.showLoading()
            }
            is ErrorMessage -> {
                viewModel.showLoading(false)

                viewModel.checkAmount(state.message)
            }
            is SuccessState -> {
                //Setup next
                viewModel.session.saveAuth((state.response as Response<*>).data as AuthResponseDto?)

                // Each auth success launches another independent collection, so two successes
                // leave two home flows collected at once.
                viewModel.accountRepository.observeHome().onEach {
                    when(it) {
                        LoadingState -> {
                            viewModel.showLoading()
                        }
                        is ErrorMessage -> {
                            viewModel.showLoading(false)
                            viewModel.checkAmount(it.message)
                        }
                        is SuccessState -> {
                            viewModel.showLoading(false)

                            // Null data gives a null settings object to save, while data of any
                            // other type makes this cast throw.
                            val user = (it.response as Response<*>).data as SettingDto?
                            //Store the received settings
                            viewModel.session.save(user)
                        }
                    }
                }.launchIn(viewModel.viewModelScope)
            }
        }
    }
}
