/*
 * Handles the ResultState of a settings request. Loading and errors drive the spinner and message
 * as the other register handlers do. A success saves the returned SettingDto in the local session
 * and starts MainActivity.
 */
package app.register

import android.app.Activity
import android.content.Intent
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.main.MainActivity
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel
import app.network.ResultState

internal suspend fun RegisterViewModel.RegisterSuccessNavigator(viewModel: RegisterViewModel, activity: Activity, result: ResultState) {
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
            // The data may be null, and then null is what gets saved. A payload of another type
            // makes the cast throw.
            val settings = (result.response as Response<*>).data as SettingDto?
            viewModel.localSession.save(settings)
            val intent = Intent(activity.applicationContext, MainActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK. Together
            // they clear the current task, so Back from MainActivity does not return to
            // registration.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }
}
