/*
 * Reacts to each ResultState of a register request. Loading turns the spinner on, and an error
 * turns it off and emits its message.
 */
package app.register

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel
import app.network.ResultState

internal suspend fun RegisterViewModel.RegisterResultHandler2(viewModel: RegisterViewModel, result: ResultState) {
    when (result) {

        is ResultState.ErrorMessage -> {
            setLoading(value = false)
            viewModel.emitMessage(result.message)
        }

        is ResultState.LoadingState -> {
            setLoading()
        }

        is ResultState.SuccessState -> {
            setLoading(value = false)
            viewModel.togglePasswordDialog()
            // On success the dialog is toggled first. The message is emitted only when the
            // Response carries a non-null one, and a non-Response payload makes the cast throw.
            val response = result.response as Response<*>
            response.message?.let {
                viewModel.emitMessage(it)
            }
        }
    }
}
