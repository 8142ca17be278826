package app.onboarding

import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingViewModel
import kotlinx.coroutines.CoroutineScope

class LoadModelAction(val viewModel: OnBoardingViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        // Only triggers a refresh; the result is observed through the connectivity state flows.
        viewModel.connectivity.refresh()
    }
}
