/*
 * Maps each ResultState of a request onto the register screen. Loading turns the spinner on. An
 * error turns it off and emits the message. A success turns it off, toggles the reset password
 * dialog and emits the response's message if there is one.
 */
package app.register

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel
import app.network.ResultState

internal suspend fun RegisterViewModel.RegisterErrorHandler(viewModel: RegisterViewModel, result: ResultState) {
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
            // This matches RegisterResultHandler2 except that it toggles the reset password dialog
            // instead of the password dialog.
            viewModel.toggleResetPasswordDialog()
            // The payload must be a Response, or the cast throws. A null message leaves only the
            // dialog change.
            val response = result.response as Response<*>
            response.message?.let {
                viewModel.emitMessage(it)
            }
        }
    }
}
