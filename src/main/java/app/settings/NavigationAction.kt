/*
 * Dispatches a click by kind over untyped arguments whose meaning changes with the kind. For kinds
 * 0 and 1, state is a Compose State holding a SettingDto, host is the settings view model and
 * scope is the activity. Otherwise, state is a PagerState, host is the on-boarding activity and
 * scope is a coroutine scope. A mismatched argument throws ClassCastException when invoked.
 */
package app.settings

import android.app.Activity
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.onboarding.ContinueAction
import app.onboarding.IncrementAction
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingActivity
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingViewModel
import com.bellenor.diamonds.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

/**
 * Kind 0 opens the terms url, kind 1 the privacy policy url; any other kind
 * moves the on-boarding pager to the next page or finishes on-boarding.
 */
class NavigationAction(
    private val state: Any,
    private val host: Any,
    private val scope: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A null setting or a missing url makes the click do nothing.
                val setting = (state as State<*>).value as SettingDto?
                setting?.appTermsAndConditionsUrl?.let {
                    (host as SettingsViewModel).openUrl(scope as Activity, it)
                }
            }
            1 -> {
                val setting = (state as State<*>).value as SettingDto?
                setting?.appPrivacyPolicyUrl?.let {
                    (host as SettingsViewModel).openUrl(scope as Activity, it)
                }
            }
            else -> {
                val pagerState = state as PagerState
                val nextPage = pagerState.currentPage + 1
                val activity = host as OnBoardingActivity
                // With three slides, page 1 gives nextPage 2, so the pager advances. Page 2 gives
                // 3, which is not below 3, so on-boarding finishes.
                if (nextPage < activity.slides.size) {
                    (scope as CoroutineScope).launch {
                        IncrementAction(
                            counter = pagerState
                        )()
                    }
                } else {
                    val viewModel: OnBoardingViewModel = activity.viewModel
                    // Finishing runs in the view model's scope, not in the scope that was passed
                    // in.
                    viewModel.viewModelScope.launch {
                        ContinueAction(viewModel = viewModel, activity = activity)()
                    }
                }
            }
        }
    }
}
