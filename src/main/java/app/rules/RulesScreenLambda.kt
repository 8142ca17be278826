/*
 * Builds the rules screen from three nested composables selected by kind. Any kind other than 0 or
 * 1 wraps the app theme around kind 1, kind 1 puts a full-size background Surface around kind 0,
 * and kind 0 draws the scaffold. Each level creates a new RulesScreenLambda for the next, so the
 * caller only picks the outermost kind. The scaffold collects loading, message, connectivity and
 * rules flows from the activity's view model as Compose state, so any emission recomposes the
 * screen.
 */
package app.rules

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.bellenor.diamonds.ui.screens.rules.RulesActivity
import components.ScreenComponents
import app.theme.AppTheme
import app.ui.compose.ScreenSlotLambda

/**
 * Composable parts of the rules screen chosen by [kind]: the scaffold with the rules
 * list, the full-size surface around it and the themed root.
 */
class RulesScreenLambda(
    private val activity: RulesActivity,
    private val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> renderScreen()
            1 -> renderContent()
            else -> renderTheme()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderScreen() {
        // The pinned scroll behavior is kept across recompositions, and its nested-scroll
        // connection ties list scrolling to the top bar.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
        val loadingState = activity.viewModel.analyticsHelper.isLoading.collectAsState()
        val messageState = activity.viewModel.analyticsHelper.loadingMessage.collectAsState()
        val connectionState = activity.viewModel.networkMonitor.isConnected.collectAsState()
        // The State object itself, not its value, is passed on, so the list reads the current
        // rules when it composes.
        val rules = activity.viewModel.rulesFlow.collectAsState()
        val modifierNestedScroll = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
        val isLoading = loadingState.value
        val loadingMessage = messageState.value
        val isConnected = connectionState.value
        val messages = activity.viewModel.analyticsHelper.messages
        // The top bar slot uses ScreenSlotLambda with the same scroll behavior, and the content
        // slot passes the scaffold padding to RulesContentLambda kind 0.
        ScreenComponents.ScreenScaffold(
            modifierNestedScroll,
            isLoading,
            loadingMessage,
            isConnected,
            activity.snackBarManager,
            messages,
            { ScreenSlotLambda(4, activity, scrollBehavior).renderContent() }
        ) { paddingValues ->
            RulesContentLambda(rules, 0)(paddingValues)
        }
    }

    @Composable
    private fun renderContent() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            RulesScreenLambda(activity, 0)()
        }
    }

    @Composable
    private fun renderTheme() {
        AppTheme {
            RulesScreenLambda(activity, 1)()
        }
    }
}
