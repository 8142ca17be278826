package app.register

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RegisterResultHandler (
    private val viewModel: RegisterViewModel,
    private val activity: Activity
) {
    /**
     * Each call changes loading state before anything else, so the spinner ends even when the data
     * below is missing.
     */
    suspend fun handle(result: ResultState) {
        when (result) {
            is ErrorMessage -> {
                val message = result.message
                viewModel.updateLoading(isLoading = false)
                // The error message is handed to `emitMessage` as it stands, and no other error
                // path is taken here.
                viewModel.emitMessage(message)
            }

            is LoadingState -> {
                viewModel.updateLoading()
            }

            is SuccessState -> {
                viewModel.updateLoading(isLoading = false)
                // Unchecked casts: a success payload that is not a `Response`, or data that is not
                // an `AuthResponseDto`, throws a ClassCastException here.
                val response = result.data as Response<*>
                val data = response.data

                if (data != null) {
                    val loginResponse = data as AuthResponseDto
                    // A null token is saved as an empty string and never skipped.
                    viewModel.localPreference.saveToken(
                        token = loginResponse.token ?: ""
                    )
                    viewModel.localSession.save(loginResponse)

                    // Starts a collector in `viewModelScope` on a successful response, so the
                    // navigation outlives a recreation; the config call emits its loading and one
                    // result, and the collector (holding `activity`) ends with it.
                    viewModel.configRepository.observeConfig()
                        .onEach { config -> viewModel.RegisterSuccessNavigator(viewModel, activity, config) }
                        .launchIn(scope = viewModel.viewModelScope)
                } else {
                    // When the data is missing, the server message goes to the form validator; if
                    // there is no message at all, nothing is shown.
                    response.message?.let { message ->
                        viewModel.formValidator.emitMessage(message)
                    }
                }
            }
        }
    }
}
