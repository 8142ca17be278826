/*
 * Dispatches by kind over untyped arguments whose meaning changes with the kind. Kind 0 launches
 * OpenUrlCoroutine in the settings view model's scope, which retries with the fallback url if the
 * first open throws. Otherwise, the count read from the State in extra decides the path. While it
 * is positive, a bonus increase is requested and each result state goes to SpinWheelResultHandler.
 * At zero, the wheel's state effect runs with fallback as its completion callback.
 */
package app.settings

import android.app.Activity
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.network.requests.WalletRepository
import app.spinwheel.SpinWheelResultHandler
import app.spinwheel.SpinWheelStateEffect
import app.spinwheel.readCount
import com.bellenor.diamonds.data.dto.payment.IncreaseBonusDto
import com.bellenor.diamonds.ui.screens.settings.SettingsViewModel
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Kind 0 opens the review flow with a url fallback; any other kind increases
 * the spin-wheel bonus while spins remain, or runs the wheel's state effect.
 */
class UrlOrSpinAction(
    private val target: Any,
    private val context: Any,
    private val extra: Any,
    private val fallback: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val settingsViewModel = target as SettingsViewModel
                val componentActivity = context as Activity
                val url = extra as String
                val fallBackUrl = fallback as String

                settingsViewModel.viewModelScope.launch {
                    OpenUrlCoroutine(
                        activity = componentActivity,
                        url = url,
                        fallbackUrl = fallBackUrl
                    ).invoke()
                }
            }
            else -> {
                // A count of zero or less takes the else branch, so no bonus request is sent.
                if (readCount(extra as State<*>) > 0) {
                    val wheelActivity = target as SpinWheelActivity
                    val viewModel = wheelActivity.viewModel
                    val querySlug = wheelActivity.querySlug
                    // The reward value is sent as a decimal string; for example, 3.7 truncates to
                    // 3 and is sent as "3".
                    val maxSpins = Integer.toString(
                        (viewModel.rewardFlow.value as Number).toInt()
                    )
                    val results = (viewModel.repository as WalletRepository).increaseBonus(
                        querySlug,
                        IncreaseBonusDto(maxSpins)
                    )
                    val actions = SpinWheelResultHandler(
                        viewModel = viewModel,
                        activity = wheelActivity
                    )
                    // Collection runs in the wheel view model's scope, so it ends when that view
                    // model is cleared, not when this handler returns.
                    results.onEach {
                        actions.handleResultState(it)
                    }.launchIn(viewModel.viewModelScope)
                } else {
                    // In this branch, context must be a CoroutineScope rather than the Activity
                    // that kind 0 expects.
                    val scope = context as CoroutineScope
                    val routes = fallback as k2.d
                    val wheelActivity = target as SpinWheelActivity
                    scope.launch {
                        SpinWheelStateEffect(
                            onCompleteCallback = routes,
                            context = wheelActivity
                        ).invoke()
                    }
                }
            }
        }
    }
}
