/*
 * Second stage of the spin-wheel loading chain, reacting to each state of the account call.
 * Loading updates the dialog. An error updates the dialog with false and publishes the message.
 * Success stores the auth data from the response. Both error and success then collect
 * authFlowProvider in viewModelScope and feed each state to SpinWheelSettingsLoader, so settings
 * still load after a failed auth.
 */
package app.spinwheel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.common.updateDialog
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SpinWheelAuthLoader(
    private val viewModel: SpinWheelViewModel,
    private val activity: Activity,
) : suspend (ResultState) -> Unit {

    override suspend fun invoke(value: ResultState) {
        when (value) {
            is LoadingState -> {
                updateDialog(viewModel)
            }

            is ErrorMessage -> {
                updateDialog(viewModel, false)
                viewModel.messageHandler.publish(value.message)
                launchSettings()
            }

            is SuccessState -> {
                // The dialog is not updated here; the settings loader's states update it next.
                viewModel.localSession.saveAuth((value.response as com.bellenor.diamonds.data.dto.Response<*>).data as AuthResponseDto)
                launchSettings()
            }
        }
    }

    private fun launchSettings() =
        viewModel.authFlowProvider.observe()
            .onEach(SpinWheelSettingsLoader(viewModel, activity))
            .launchIn(viewModel.viewModelScope)
}
