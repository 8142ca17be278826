/*
 * Builds the quiz category screen as nested modes, each outer mode calling the next inner one. The
 * innermost mode turns the view model's flows into Compose state. It hands messages, connectivity,
 * syncing and settings to the scaffold. It hands the category, page and loading states to
 * ComposableScreen for the list and its paging.
 */
package app.quiz

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.theme.AppTheme
import app.ui.compose.ScreenSectionContent
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryActivity
import common.ComposeDimens
import util.ScreenSections

/**
 * Mode 0 builds the quiz category screen, mode 1 places it on a full-size [Surface],
 * any other mode wraps that in [AppTheme].
 */
class ScreenContentLambda(private val activity: QuizCategoryActivity, private val mode: Int) {
    @Composable
    fun Content() {
        when (mode) {
            0 -> {
                val viewModel = activity.viewModel
                val screenState = ScreenSections()

                // collectAsState subscribes while this composable is in composition and recomposes
                // it whenever a flow emits a new value.
                val messageState = viewModel.messenger.messageFlow.collectAsState()
                val isOnlineState = viewModel.connectivityMonitor.isOnlineFlow.collectAsState()
                val syncingState = viewModel.messenger.syncingFlow.collectAsState()
                val categoriesState = viewModel.categoriesFlow.collectAsState()
                val pageState = viewModel.pageFlow.collectAsState()
                val isLoadingState = viewModel.loadingFlow.collectAsState()

                val settingFlowState = viewModel.settingFlow.collectAsState()

                // The pinned scroll behavior keeps the top bar fixed; its nested scroll connection
                // goes on the scaffold modifier so list scrolling reaches the bar.
                val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
                val modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
                ComposeDimens.ScreenScaffold(
                    modifier,
                    syncingState.value,
                    messageState.value,
                    isOnlineState.value,
                    activity.snackBarManager,
                    viewModel.messenger.scope,
                    ScreenSectionContent(scrollBehavior, settingFlowState, activity, 1),
                    content = ComposableScreen(
                        screenSections = screenState,
                        activity = activity,
                        categoriesState = categoriesState,
                        pageState = pageState,
                        isLoadingState = isLoadingState
                    ),
                )
            }

            1 -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Each step moves one mode lower, so mode 2 reaches mode 0 in two calls and
                    // the recursion always ends.
                    ScreenContentLambda(activity, 0).Content()
                }
            }

            else -> {
                AppTheme {
                    ScreenContentLambda(activity, 1).Content()
                }
            }
        }
    }
}
