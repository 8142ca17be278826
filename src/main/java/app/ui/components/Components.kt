package app.ui.components

import androidx.compose.runtime.Composable
import support.textSizeResource

/** The shared screen parts, under the name the password card imports. */
typealias ComposeDimens = app.ui.compose.ComposeDimens

/** This dimension resource as a text size. */
@Composable
fun Int.dimens() = textSizeResource(this)

/** Asks to confirm, while [visible]. */
@Composable
fun Dialog(title: String, text: String, visible: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    components.ConfirmDialog(title, text, visible, onConfirm, onDismiss)

/** [components.AppScaffold] under the names the quiz screen gives its arguments. */
@Composable
fun Scaffold(
    visible: Boolean,
    message: String,
    connected: Boolean,
    sink: session.LifecycleBinder,
    flow: kotlinx.coroutines.flow.Flow<events.MessageEvent>,
    topBar: @Composable () -> Unit,
    content: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
) = components.AppScaffold(androidx.compose.ui.Modifier, visible, message, connected, sink, flow, topBar, content = content)
