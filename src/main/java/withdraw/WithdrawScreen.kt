/*
 * Composes the withdraw screen around a WithDrawActivity's view model. It collects the view
 * model's flows as Compose state and shows a bonus-conversion confirmation dialog and a
 * payout-details dialog. It then places a scaffold whose body is WithdrawScreenContent. Every
 * dialog button and input is a WithdrawActionRef or WithdrawInputRef bound to that same view
 * model, so user actions flow back into it. The constructor's State parameters feed the scaffold
 * and the content, while the view model's flows feed the dialogs. A non-zero variant only adds a
 * full-size Surface around a variant-0 screen.
 */
package withdraw

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.withdraw.WithDrawActivity
import com.bellenor.diamonds.ui.screens.withdraw.getViewModel
import components.ScreenComponents
import app.ui.compose.ScreenSlotLambda

// Variant 0 renders the screen itself; any other variant wraps it in a full-size surface.
class WithdrawScreen(
    private val variant: Int,
    private val activity: WithDrawActivity,
    private val amountState: State<String>,
    private val loadingState: State<Boolean>,
    private val errorState: State<Boolean>,
    private val snackBarState: State<SettingDto?>,
    private val paymentModeState: State<AuthResponseDto?>,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun render() {
        when (variant) {
            0 -> {
                // The view model is fetched from the activity on every recomposition, and the
                // action objects below are bound to it.
                val viewModel = activity.getViewModel()
                // Each collectAsState keeps a subscription for as long as this composition lives
                // and recomposes on every emission. minimum, defaultModes and paymentModes are not
                // read here; they are passed down to the content.
                val minimum = viewModel.minimum.collectAsState()
                val amount = viewModel.amount.collectAsState()
                val selectedMode = viewModel.selectedMode.collectAsState()
                val loading = viewModel.loading.collectAsState()
                val convertDialog = viewModel.convertDialog.collectAsState()
                val paymentModes = viewModel.paymentModes.collectAsState()
                val defaultModes = viewModel.defaultModes.collectAsState()
                val makeDefault = viewModel.makeDefault.collectAsState()
                // Remembered so that the scroll position survives recomposition; the content
                // column scrolls with it.
                val scrollState = rememberScrollState()
                // Visibility follows convertDialog. Confirming runs action 1, which converts the
                // minimum to bonus, and dismissing runs action 0, which toggles the dialog off.
                ScreenComponents.ConfirmActionDialog(
                    stringResource(R.string.are_you_sure),
                    stringResource(R.string.convert_bonus_caution),
                    convertDialog.value,
                    WithdrawActionRef(viewModel, 1),
                    WithdrawActionRef(viewModel, 0),
                )
                // Actions 2 and 3 dismiss the dialog and submit the withdraw request, built from
                // the selected mode's id, minimum, make-default flag and amount.
                ScreenComponents.PayoutDetailsDialog(
                    loading.value,
                    makeDefault.value,
                    amount.value,
                    selectedMode.value,
                    WithdrawInputRef(viewModel, 0),
                    WithdrawActionRef(viewModel, 2),
                    WithdrawInputRef(viewModel, 1),
                    WithdrawActionRef(viewModel, 3),
                )
                // The same behavior object feeds the scaffold's nested scroll connection and the
                // top bar slot, so both share scroll state.
                val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
                // Loading, amount and error come from the constructor's State values here, not
                // from the view model flows collected above.
                ScreenComponents.ScreenScaffold(
                    Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                    loadingState.value,
                    amountState.value,
                    errorState.value,
                    activity.snackBarManager,
                    viewModel.messenger.eventFlow,
                    { ScreenSlotLambda(7, activity, scrollBehavior)(currentComposer, 0) },
                ) { paddingValues ->
                    WithdrawScreenContent(
                        paddingValues,
                        scrollState,
                        activity,
                        snackBarState,
                        minimum,
                        paymentModeState,
                        defaultModes,
                        paymentModes,
                    )
                }
            }
            else -> Surface(
                Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background,
            ) {
                // The inner instance is variant 0, so the Surface wraps the real content exactly
                // once and the recursion stops after one step.
                WithdrawScreen(0, activity, amountState, loadingState, errorState, snackBarState, paymentModeState).render()
            }
        }
    }
}
