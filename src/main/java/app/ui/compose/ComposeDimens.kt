package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.AppScaffold
import events.MessageEvent
import kotlinx.coroutines.flow.Flow
import session.LifecycleBinder

/** Shared screen parts under the names the screens call them by. */
object ComposeDimens {
    @Composable
    fun TitleBar(title: String, onNavIconClick: () -> Unit) = components.TitleBar(title, onNavIconClick)

    /** The scaffold of a screen whose content needs no padding from it. */
    @Composable
    fun ScreenScaffold(
        isLoading: Boolean,
        section: String,
        showAppInfo: Boolean,
        snackBarManager: LifecycleBinder,
        errorEvent: Flow<MessageEvent>,
        onInfoClick: @Composable () -> Unit,
        onCheckForUpdates: @Composable () -> Unit,
    ) = AppScaffold(Modifier, isLoading, section, showAppInfo, snackBarManager, errorEvent, onInfoClick) { padding ->
        Box(Modifier.padding(padding)) { onCheckForUpdates() }
    }
}
