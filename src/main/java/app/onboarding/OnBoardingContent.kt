/*
 * Draws the onboarding screen as three nested layers chosen by mode. Any mode other than 0 or 1
 * wraps the content in AppTheme and recurses with mode 1. Mode 1 adds a full-size Surface in the
 * theme background colour and recurses with mode 0. Mode 0 collects the view model's loading,
 * message and groupsLoading flows as Compose state, so changes recompose the screen. It then
 * builds ScreenContent around OnBoardingPages, which receives the pager state and a coroutine
 * scope. Entering with mode 2, for example, runs all three layers in order.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingActivity
import app.theme.AppTheme
import androidx.compose.foundation.pager.rememberPagerState

class OnBoardingContent(
    val activity: OnBoardingActivity,
    val mode: Int
) {

    @Composable
    fun renderContent() {
        when (mode) {
            0 -> {
                val viewModel = activity.viewModel
                // isLoading is read into enabled and passed on as ScreenContent's isLoading.
                val enabled = viewModel.messages.isLoading.collectAsState().value
                val messageState = viewModel.messages.message.collectAsState().value
                // groupsLoading feeds ScreenContent's isConnected flag.
                val loadingState = viewModel.connectivity.groupsLoading.collectAsState().value
                // The pager's state is remembered with one page per slide.
                val pagerState = rememberPagerState { activity.slides.size }
                // The scope is remembered across recompositions and is cancelled when this content
                // leaves composition, so page scrolls launched from it stop with the screen.
                val scope = rememberCoroutineScope()
                val snackbarManager = activity.snackBarManager
                ScreenContent(
                    isLoading = enabled,
                    message = messageState,
                    isConnected = loadingState,
                    snackBarManager = snackbarManager,
                    hostState = viewModel.messages.eventFlow
                ) {
                    OnBoardingPages(activity, pagerState, scope)
                }
            }
            // Mode 1 only adds the Surface layer; the screen itself comes from the mode 0 call
            // inside it.
            1 -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    OnBoardingContent(activity = activity, mode = 0).renderContent()
                }
            }
            else -> {
                AppTheme {
                    OnBoardingContent(activity = activity, mode = 1).renderContent()
                }
            }
        }
    }
}
