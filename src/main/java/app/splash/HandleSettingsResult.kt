/*
 * Handles the settings-fetch result: loading shows the indicator, an error sets the retry state
 * and emits the message, and success saves the settings, then either raises the update dialog or
 * starts profile observation.
 */
package app.splash

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.splash.SplashViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun handleSettingsResult(
    result: ResultState,
    m: SplashViewModel,
) {
    when (result) {
        LoadingState -> m.updateLoading()
        is ErrorMessage -> {
            m.updateLoading(false)
            // Setting retryState to true makes the content show the retry button.
            m.retryState.update { true }
            m.messageHandler.emitMessage(result.message)
        }
        is SuccessState -> {
            m.updateLoading(false)
            val response = result.response as Response<*>
            @Suppress("UNCHECKED_CAST")
            val settingDto = response.data as SettingDto
            val localSession = m.localSession
            localSession.save(settingDto)
            // The version is read from the session's settings flow after saving, not from
            // settingDto.
            val version: String? = localSession.settings.value?.appVersionCode
            Log.d("TAG", "getSettings: ${m.versionFlow.value}")
            // The server reports a newer app version than the installed one
            if (version != null && version.toInt() > m.versionFlow.value) {
                m.updateDialogState.update { true }
            } else {
                // Profile observation is launched in the view model's scope, so it outlives this
                // call, and it only starts when no update is required.
                m.viewModelScope.launch {
                    collectSplashState(m)
                }
            }
        }
    }
}
