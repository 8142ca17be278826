package activityactions

import androidx.lifecycle.viewModelScope
import app.onboarding.ContinueAction
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingActivity
import kotlinx.coroutines.launch

/** An activity's click action, chosen by kind. Kind 8 skips the rest of onboarding. */
class ActivityCallback(private val activity: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> {
                val onBoarding = activity as OnBoardingActivity
                val viewModel = onBoarding.viewModel
                viewModel.viewModelScope.launch { ContinueAction(viewModel, onBoarding)() }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
