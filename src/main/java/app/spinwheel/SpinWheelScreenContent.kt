/*
 * Runs the spin wheel screen: it collects the view model's results, prize and dialog flags, shows
 * them through LeaderBoardContent inside a scaffold, and opens a dialog when the view model says
 * so. SpinWheelStateEffect does one spin: it picks a random index, hands on the index it lands on,
 * then asks the view model to show the dialog. readCount reads a collected number as an Int.
 */
package app.spinwheel

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.actions.ActionLambda
import app.leaderboard.LeaderBoardContent
import app.theme.AppTheme
import app.ui.compose.SharedScreenContent
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelActivity
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelViewModel
import components.AppScaffold
import components.TitleBar
import k2.d
import kotlin.random.Random

/** The number in [state], as the spin button reads it: a prize won and not yet claimed. */
fun readCount(state: State<*>) = (state.value as Number).toInt()

/** Spins the wheel to a random segment; its value becomes the prize, shown in the dialog. */
class SpinWheelStateEffect(private val onCompleteCallback: d, private val context: SpinWheelActivity) {
    suspend operator fun invoke() {
        // nextInt(n) gives 0 until n, so with 8 segments it picks 0 through 7; the value spinTo
        // returns is what gets handed on.
        val index = onCompleteCallback.spinTo(Random.nextInt(onCompleteCallback.segments))
        ActionLambda(context, 7)(index)
        // Runs only after spinTo and the action have returned, so the dialog follows the spin.
        context.viewModel.showDialog()
    }
}

/** The spin wheel screen: the wheel, the prize once won, and the spin or claim button. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SpinWheelScreenContent(viewModel: SpinWheelViewModel) = AppTheme {
    // The cast requires the screen to be hosted in SpinWheelActivity; any other host throws
    // ClassCastException.
    val activity = LocalContext.current as SpinWheelActivity
    val values = viewModel.spinResultsState.collectAsState() as MutableState<*>
    val prize = viewModel.rewardState.collectAsState() as MutableState<*>
    val dialog = viewModel.dialogState.collectAsState()
    // Remembered so that the same object survives recompositions.
    val wheel = remember { d(9) }
    val spinning = remember { mutableStateOf(false) }
    // Keyed on the value read during composition, the effect reruns and copies it each time a
    // recomposition sees it change.
    LaunchedEffect(wheel.rotation.isRunning) { spinning.value = wheel.rotation.isRunning }
    // Tied to this composition, so its coroutines are cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    val animation = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.hurray))
    AppScaffold(
        viewModel.messageHandler, viewModel.networkMonitor, activity.scopeHolder,
        { TitleBar(stringResource(R.string.spin_wheel), activity::finish) },
    ) { padding ->
        LeaderBoardContent(values.value as List<*>, wheel, values, prize, activity, spinning, scope, animation).Content(padding)
    }
    if (dialog.value) {
        // A tap outside and Confirm both call dismissDialog.
        AlertDialog(
            onDismissRequest = viewModel::dismissDialog,
            text = { SharedScreenContent(7, activity, prize)(null, currentComposer, 0) },
            confirmButton = { TextButton(onClick = viewModel::dismissDialog) { Text(stringResource(R.string.confirm)) } },
        )
    }
}

/** The spin wheel's interstitial hears when the ad loads (ScreenCallback kind 12). */
fun ScreenCallback(viewModel: SpinWheelViewModel, activity: android.app.Activity) = app.ui.about.ScreenCallback(12, viewModel, activity)
