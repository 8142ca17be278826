/*
 * Renders the About screen as a chain of layers, each built by a new AboutScreenContent with a
 * lower index. Any index other than 0, 1 or 2 applies AppTheme, 2 adds a full-size background
 * Surface, and 1 draws the scaffold from the activity's view-model state. Index 0 is the title
 * bar, whose back icon finishes the activity. Starting above 2 therefore yields the whole screen,
 * while a lower start yields only the inner layers.
 */
package app.ui.about

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.ui.compose.ScreenLambda
import app.ui.compose.ComposeDimens
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.about.AboutActivity
import com.bellenor.diamonds.ui.screens.about.getViewModel

internal class AboutScreenContent(private val activity: AboutActivity, private val index: Int) {
    @Composable
    fun renderContent() {
        when (this.index) {
            0 -> {
                val navigationIconClick = FinishActivityAction(this.activity)
                ComposeDimens.TitleBar(
                    title = stringResource(R.string.about_us),
                    onNavIconClick = navigationIconClick
                )
            }

            1 -> {
                // collectAsState subscribes during composition, so any change to these flows
                // recomposes this branch.
                val uiState = activity.getViewModel().uiState.collectAsState()
                val isLoading = activity.getViewModel().status.isLoading.collectAsState()
                val currentSection = activity.getViewModel().status.message.collectAsState()
                // Connectivity is unwrapped to a plain value at once, and loading and message are
                // unwrapped below, so the scaffold gets the current values.
                val expandedSections = activity.getViewModel().connectivity.isConnected.collectAsState().value
                val section = currentSection.value
                val load = isLoading.value
                // The event flow is handed to the scaffold uncollected, which leaves its
                // collection to the scaffold.
                val errorEvent = activity.getViewModel().status.eventFlow
                val snackBarManager = activity.snackBarManager
                // This slot renders index 0, the title bar with its back action.
                val onScan: @Composable () -> Unit = { AboutScreenContent(
                    activity = activity,
                    index = 0
                ).renderContent() }
                // ScreenLambda receives the uiState State object, not its value, so it reads the
                // latest state itself.
                val onAction: @Composable () -> Unit = { ScreenLambda(
                    index = 1,
                    activity = activity,
                    uiState = uiState,
                ).renderContent() }
                ComposeDimens.ScreenScaffold(
                    isLoading = load,
                    section = section,
                    showAppInfo = expandedSections,
                    snackBarManager = snackBarManager,
                    errorEvent = errorEvent,
                    onInfoClick = onScan,
                    onCheckForUpdates = onAction
                )
            }

            2 -> {
                val trailingIconTint = Modifier.fillMaxSize()
                Surface(
                    modifier = trailingIconTint,
                    color = MaterialTheme.colorScheme.background,
                    content = {
                        AboutScreenContent(
                            activity = activity,
                            index = 1
                        ).renderContent()
                    }
                )
            }

            else -> {
                AppTheme.ThemeContent {
                    AboutScreenContent(
                        activity = activity,
                        index = 2
                    ).renderContent()
                }
            }
        }
    }
}
