/*
 * Builds the delete-account screen as a chain selected by kind: the themed root wraps a full-size
 * background surface, the surface renders the screen content, and the screen content's scaffold
 * renders the top bar. Each level makes a new DeleteAccountContent with the next kind and calls
 * renderContent, so the activity is the only state they share. The screen content collects the
 * view model's dialog, loading, message, connectivity and password flows as Compose state, so a
 * new value in any of them recomposes the dialogs and the scaffold.
 */
package app.deleteaccount

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import app.actions.TimerStopAction
import app.theme.AppTheme
import app.ui.compose.ScreenContent
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountActivity
import components.AppScaffold
import components.ConfirmDialog
import components.PasswordDialog
import components.TitleBar

// Kinds: 0 top bar action, 1 screen content, 2 surface, any other the themed root.
class DeleteAccountContent(private val activity: DeleteAccountActivity, private val kind: Int) {
    @Composable
    fun renderContent() {
        when (kind) {
            0 -> {
                // Kind 3 of DeleteAccountAction finishes the activity, so the title bar's action
                // closes the screen.
                TitleBar(stringResource(R.string.delete_account), DeleteAccountAction(activity, 3))
            }

            1 -> {
                    // The view model is read from the activity on every recomposition; each
                    // collectAsState keeps its collection alive only while this branch is in the
                    // composition.
                    val model = activity.viewModel
                    val confirmDialog: Boolean by model.confirmDialog.collectAsState()
                    val successFlag: Boolean by model.messenger.isLoading.collectAsState()
                    val appMessage: String by model.messenger.message.collectAsState()
                    val networkState: Boolean by model.connectivityMonitor.connectedFlow.collectAsState()
                    val passwordDialog: Boolean by model.passwordDialog.collectAsState()
                    val password: String by model.passwordFlow.collectAsState()
                    val windowTitle = stringResource(R.string.are_you_sure)
                    val confirmMessage = stringResource(R.string.delete_account_caution)
                    // Kind 0 dismisses the dialog.
                    ConfirmDialog(windowTitle, confirmMessage, confirmDialog, TimerStopAction(activity, 6), DeleteAccountAction(model, 0))
                    // Both Lottie overrides use the theme's primary color with the "**" key path,
                    // which matches every layer, so the whole animation's strokes and fills follow
                    // the theme.
                    val tint = MaterialTheme.colorScheme.primary.toArgb()
                    val lottieProperties = rememberLottieDynamicProperties(
                        rememberLottieDynamicProperty(LottieProperty.STROKE_COLOR, tint, "**"),
                        rememberLottieDynamicProperty(LottieProperty.COLOR, tint, "**"),
                    )
                    val lottieRaw = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.delete_account))
                    // Typed text goes through EnterPasswordFunction; kind 1 toggles the dialog and
                    // kind 2 closes it and sends the deletion request.
                    PasswordDialog(passwordDialog, password, EnterPasswordFunction(model), DeleteAccountAction(model, 1), DeleteAccountAction(model, 2))
                    AppScaffold(
                        Modifier,
                        successFlag,
                        appMessage,
                        networkState,
                        activity.uiObserver!!,
                        model.messenger.eventFlow,
                        { DeleteAccountContent(activity, 0).renderContent() },
                    ) { padding ->
                        ScreenContent(lottieProperties, lottieRaw, activity).DeleteAccountContent(padding)
                    }
            }

            2 -> {
                    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                        DeleteAccountContent(activity, 1).renderContent()
                    }
            }

            else -> {
                    AppTheme.ThemeContent(false, false) { DeleteAccountContent(activity, 2).renderContent() }
            }
        }
    }
}
