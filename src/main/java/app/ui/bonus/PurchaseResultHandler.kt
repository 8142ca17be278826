/*
 * Handles each state of the settings flow. Loading shows the spinner. An error hides it, queues
 * the message and finishes the activity. A success hides it, finishes the activity and saves the
 * returned SettingDto to the local session.
 */
package app.ui.bonus

import android.app.Activity
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusViewModel

class PurchaseResultHandler(
    private val viewModel: DailyBonusViewModel, private val activity: Activity,
) {

    suspend operator fun invoke(value: ResultState) = when (value) {
        LoadingState -> viewModel.showLoading()
        is ErrorMessage -> {
            viewModel.showLoading(false)
            viewModel.messageQueue.enqueue(value.message)
            activity.finish()
        }
        is SuccessState -> {
            viewModel.showLoading(false)
            // The activity is finished before the settings are saved, but the save still runs
            // within this same call.
            activity.finish()
            val response = value.response as Response<*>
            val settings = response.data as SettingDto
            viewModel.localSession.save(settings)
        }
    }
}
