package app.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingActivity
import components.AppScaffold
import events.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import session.LifecycleBinder

/** The onboarding screen's scaffold. */
@Composable
fun ScreenContent(
    isLoading: Boolean,
    message: String,
    isConnected: Boolean,
    snackBarManager: LifecycleBinder,
    hostState: Flow<MessageEvent>,
    content: @Composable (PaddingValues) -> Unit,
) = AppScaffold(Modifier, isLoading, message, isConnected, snackBarManager, hostState, content = content)

/** The onboarding slides and their buttons. */
@Composable
fun OnBoardingPages(activity: OnBoardingActivity, pagerState: PagerState, scope: CoroutineScope) =
    app.ui.compose.ScreenContent(activity, pagerState, scope).ListContent(PaddingValues())
