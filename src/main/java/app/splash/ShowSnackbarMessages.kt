/*
 * Starts event observation in a new coroutine on the activity's holder scope, so the call returns
 * at once while observation continues.
 */
package app.splash

import androidx.compose.material3.SnackbarHostState
import com.bellenor.diamonds.ui.screens.splash.StartActivity
import kotlinx.coroutines.launch

internal fun ShowSnackbarMessages(
    activity: StartActivity,
    snackbarHostState: SnackbarHostState,
) {
    activity.scopeHolder.scope.launch {
        observeUiEvents(activity, snackbarHostState)
    }
}
