/*
 * Draws one of three Compose screens chosen by kind: the register screen with its terms dialog,
 * the same content inside a full-size background Surface, or the main navigation graph. The state
 * holders come from the caller, and the register branch also collects the view model's flows into
 * Compose state, so any change to them recomposes the screen. User input and clicks reach the view
 * model through adapter objects whose integer kind selects the method each one calls.
 */
package app.register

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.ui.about.ScreenCallback
import app.components.RegisterScreenParts
import androidx.navigation.compose.ComposeNavigator
import com.bellenor.diamonds.ui.screens.main.MainActivity
import com.bellenor.diamonds.ui.screens.register.RegisterActivity

class RegisterScreenContent(
    private val activity: ComponentActivity,
    private val showDialogState: State<*>,
    private val errorState: State<String>,
    private val enabledState: State<Boolean>,
    private val loadingState: State<*>,
    private val kind: Int
) {

    /**
     * Kind 0 draws the register screen, kind 1 wraps it in a full-size surface, and any other kind
     * draws the main navigation graph.
     */
    @Composable
    fun drawContent() {
        when (kind) {
            // This branch reads loadingState.value as Boolean, so the caller's loading state must
            // hold a Boolean or the cast throws.
            0 -> {
                // Kinds 0 and 1 need a RegisterActivity, and any other kind needs a MainActivity;
                // the casts throw on any other activity.
                val context = (activity as RegisterActivity)
                // The view model is looked up once per composition and shared by every adapter and
                // collected flow below.
                val viewModel = RegisterActivity.getViewModel(context)
                // Each collectAsState subscribes to its flow while this branch is composed;
                // showDialogState, in contrast, is only handed on to ScreenCallback and never read
                // here.
                val termsDialog = viewModel.termsDialogFlow.collectAsState()
                val resetPasswordDialog = viewModel.resetPasswordDialogFlow.collectAsState()
                val termsAgreed = viewModel.termsAgreedFlow.collectAsState()
                val promoCodeState = viewModel.promoCodeFlow.collectAsState()
                val passwordState = viewModel.passwordFlow.collectAsState()
                val newPasswordState = viewModel.newPasswordFlow.collectAsState()
                val codeState = viewModel.codeFlow.collectAsState()
                val passwordDialog = viewModel.passwordDialogFlow.collectAsState()
                // The dialog is wired this way: input kind 2 sets the terms agreement, action kind
                // 2 toggles the terms dialog, and activity action kind 2 toggles the terms dialog
                // and then starts Google sign-in on firstResultLauncher.
                RegisterScreenParts.Dialog(termsDialog.value, termsAgreed.value, RegisterInputAdapter(viewModel, 2), RegisterActionAdapter(viewModel, 2),
                    ScreenCallback(8, activity, showDialogState), RegisterActivityAction(context, 2))

                // The adapters are positional, so their order must match the parameter order of
                // RegisterScreenParts.Screen.
                RegisterScreenParts.Screen(enabledState.value, passwordDialog.value, resetPasswordDialog.value, errorState.value, passwordState.value, codeState.value, newPasswordState.value,
                    loadingState.value as Boolean, context.snackBarManager, viewModel.formValidator.eventFlow, promoCodeState.value, RegisterInputAdapter(viewModel, 3), RegisterActionAdapter(viewModel, 4),
                    RegisterActionAdapter(viewModel, 3), RegisterActivityAction(context, 0), RegisterInputAdapter(viewModel, 4), RegisterInputAdapter(viewModel, 1),
                    RegisterInputAdapter(viewModel, 0), RegisterActivityAction(context, 1), RegisterActionAdapter(viewModel, 5), RegisterActionAdapter(viewModel, 0),
                    RegisterActionAdapter(viewModel, 1))

            }
            // The nested instance keeps only references, so creating a new one on every
            // recomposition changes nothing that is drawn.
            1 -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // The content is redrawn with kind 0 and the same states, which avoids
                    // repeating the screen code.
                    RegisterScreenContent(activity as RegisterActivity, showDialogState, errorState, enabledState, loadingState, 0).drawContent()
                }
            }
            else -> {
                // The remembered navigator keeps one controller instance across recompositions.
                val navController = rememberNavController(remember { ComposeNavigator() })
                // This branch reads none of the passed states' values, so NavGraph does its own
                // reads; enabledState arrives there under the name disableClick.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    MainActivity.NavGraph(
                        navController = navController,
                        activity = activity as MainActivity,
                        showDialog = showDialogState,
                        errorState = errorState,
                        disableClick = enabledState,
                        loadingState = loadingState
                    )
                }
            }

        }
    }

}
