/*
 * Suspending function over a CoroutineScope that delegates to
 * viewModel.connectivity.collectConnectivity() and returns once that call returns.
 */
package app.onboarding

import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingViewModel
import kotlinx.coroutines.CoroutineScope

class LoadModelAction(val viewModel: OnBoardingViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.connectivity.collectConnectivity()
    }
}
