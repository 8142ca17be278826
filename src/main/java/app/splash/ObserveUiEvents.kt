/*
 * Forwards each UI event from the view model's message handler to showUiEvent; collectLatest
 * cancels an unfinished display once a newer event arrives.
 */
package app.splash

import androidx.compose.material3.SnackbarHostState
import com.bellenor.diamonds.ui.screens.splash.StartActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeUiEvents(
    activity: StartActivity,
    snackbarHostState: SnackbarHostState,
) {
    activity.viewModel.messageHandler.eventFlow
        .collectLatest { event ->
            showUiEvent(activity, snackbarHostState, event)
        }
}
