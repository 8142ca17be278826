/*
 * First stage of the spin-wheel loading chain, turning each ResultState of the initial request
 * into dialog updates and messages. Only success moves on: it publishes the response message when
 * that is non-null, then hands the data-store flow to SpinWheelAuthLoader. An error stops the
 * chain after publishing its message.
 */
package app.spinwheel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.common.updateDialog
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SpinWheelResultHandler(
    private val viewModel: SpinWheelViewModel,
    private val activity: Activity
) : suspend  (ResultState) -> Unit {

    /**
     * Entry point for untyped values; a null or non-ResultState value makes the cast throw.
     */
    suspend fun handleResultState(value: Any?) = invoke(value as ResultState)

    override suspend fun invoke(value: ResultState) {
        when (value) {

            is LoadingState -> {
                updateDialog(viewModel)
            }

            is ErrorMessage -> {
                updateDialog(viewModel, false)
                viewModel.messageHandler.publish(value.message)
            }

            is SuccessState -> {
                updateDialog(viewModel, false)
                (value.response as com.bellenor.diamonds.data.dto.Response<*>).message?.let { viewModel.messageHandler.publish(it) }

                // Each success starts a new collection in viewModelScope; the account call emits
                // its loading and one result, and the collection ends with it.
                viewModel.dataStore.observe()
                    .onEach(SpinWheelAuthLoader(viewModel, activity))
                    .launchIn(viewModel.viewModelScope)
            }
        }
    }
}
