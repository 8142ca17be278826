/*
 * Reacts to each state of an auth request on the daily bonus screen: loading shows the spinner, an
 * error hides it and queues its message, and success stores the returned auth data. After an error
 * or a success it starts collecting the settings flow and passes each emission to
 * PurchaseResultHandler.
 */
package app.ui.bonus

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DailyBonusLoadHandler(
    private val viewModel: DailyBonusViewModel, private val activity: Activity,
) {
    suspend operator fun invoke(value: ResultState) = when (value) {
        LoadingState -> viewModel.showLoading()
        is ErrorMessage -> {
            viewModel.showLoading(false)
            viewModel.messageQueue.enqueue(value.message)
            launchFlow()
        }
        is SuccessState -> {
            // Both casts throw ClassCastException if the payload is not a Response carrying an
            // AuthResponseDto.
            val response = value.response as Response<*>
            val data = response.data as AuthResponseDto
            viewModel.localSession.saveAuth(data)
            launchFlow()
        }
    }

    /**
     * Each call starts a new collector in viewModelScope, so it is cancelled when the view model
     * is cleared.
     */
    private fun launchFlow() {
        viewModel.settingsRepository.flow().onEach {
            PurchaseResultHandler(viewModel, activity)(it)
        }.launchIn(viewModel.viewModelScope)
    }
}
