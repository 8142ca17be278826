package app.splash

import androidx.compose.material3.SnackbarHostState
import com.bellenor.diamonds.ui.screens.splash.StartActivity
import events.MessageEvent

/**
 * Shows the event's message in the splash's snackbar.
 */
internal suspend fun showUiEvent(
    activity: StartActivity,
    snackbarHostState: SnackbarHostState,
    event: MessageEvent,
) {
    snackbarHostState.showSnackbar(event.message)
}
