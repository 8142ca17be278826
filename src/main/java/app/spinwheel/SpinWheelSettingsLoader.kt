/*
 * Last stage of the spin-wheel loading chain. When the settings call finishes either way, it
 * updates the dialog with false and closes the activity, and it keeps the settings only on
 * success.
 */
package app.spinwheel

import android.app.Activity
import app.common.updateDialog
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelViewModel

class SpinWheelSettingsLoader(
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
                activity.finish()
            }

            is SuccessState -> {
                updateDialog(viewModel, false)
                // finish() only asks the activity to close, so the next line still runs and the
                // settings are saved.
                activity.finish()
                viewModel.localSession.save((value.response as com.bellenor.diamonds.data.dto.Response<*>).data as SettingDto)
            }
        }
    }
}
