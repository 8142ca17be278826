package app.splash

import androidx.compose.material3.SnackbarHostState
import com.bellenor.diamonds.ui.screens.splash.StartActivity
import kotlinx.coroutines.launch

/**
 * Collection runs in the snackbar manager's scope, not in composition.
 */
private fun ShowSnackbarMessages(
    activity: StartActivity,
    snackbarHostState: SnackbarHostState,
) {
    activity.snackBarManager.scope.launch {
        observeUiEvents(activity, snackbarHostState)
    }
}
