package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import ads.NetworkStatusMonitor
import ads.StatusStore
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.ui.compose.passwordCard
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Box
import app.ui.compose.DiamondCardContent
import app.ui.compose.ScreenBodyLambda
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto
import com.bellenor.diamonds.R
import events.MessageEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import session.LifecycleBinder

/**
 * The screens' scaffold: top and bottom bars, the screen's messages as snackbars (collected in the
 * screen's lifecycle scope), a line while the network is down, and a loading dialog over it all.
 */
@Composable
fun AppScaffold(
    modifier: Modifier,
    isLoading: Boolean,
    loadingMessage: String,
    isConnected: Boolean,
    snackBarManager: LifecycleBinder,
    messages: Flow<MessageEvent>,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(messages) {
        snackBarManager.scope.launch { messages.collectLatest { snackbarHostState.showSnackbar(it.message) } }
    }
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column {
            if (!isConnected) Text(stringResource(R.string.no_internet_connection), Modifier.padding(padding).padding(8.dp))
            content(padding)
        }
    }
    if (isLoading) LoadingDialog(loadingMessage)
}

/** [AppScaffold] for a screen whose loading dialog and messages come from [status], and its connection from [network]. */
@Composable
fun AppScaffold(
    status: StatusStore,
    network: NetworkStatusMonitor,
    snackBarManager: LifecycleBinder,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = AppScaffold(
    Modifier, status.isLoading.collectAsState().value, status.message.collectAsState().value,
    network.isConnected.collectAsState().value, snackBarManager, status.eventFlow, topBar, content = content,
)

/** [AppScaffold] with no bars, its content kept [spacing] inside the padding. */
@Composable
fun ScreenScaffold(
    isLoading: Boolean,
    loadingText: String,
    isReady: Boolean,
    snackBarManager: LifecycleBinder,
    events: Flow<MessageEvent>,
    spacing: Dp,
    content: @Composable () -> Unit,
) = AppScaffold(Modifier, isLoading, loadingText, isReady, snackBarManager, events) { padding ->
    Box(Modifier.padding(padding).padding(spacing)) { content() }
}

/** A dialog that cannot be dismissed, with a spinner and the message. */
@Composable
fun LoadingDialog(message: String) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        text = {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                CircularProgressIndicator()
                Text(message)
            }
        },
    )
}

/** Asks to confirm an action; shown while [visible]. */
@Composable
fun ConfirmDialog(title: String, message: String, visible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** A screen's top bar: its title, a back arrow when [onNavIconClick] is given, and its actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitleBar(
    title: String,
    onNavIconClick: (() -> Unit)?,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            if (onNavIconClick != null) {
                IconButton(onClick = onNavIconClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            }
        },
        actions = actions,
        scrollBehavior = scrollBehavior,
    )
}

/** Asks for the account's password in the app's password card; shown while [visible]. */
@Composable
fun PasswordDialog(
    visible: Boolean,
    password: String,
    onPasswordChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    if (!visible) return
    Dialog(onDismissRequest = onDismiss) { passwordCard(password, onPasswordChange, onDismiss, onConfirm)() }
}

/** A payout method to choose: its picture and name. */
@Composable
fun PaymentModeRow(picture: String, name: String, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(name) },
        leadingContent = { ScreenBodyLambda(PaymentModeDto(null, name, picture, null, null), 8).renderContent() },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** The main screen's top bar: the title, a back arrow while [previousButtonIsEnable], and the balance. */
@Composable
fun showTopBar(
    title: String,
    walletValue: Long,
    previousButtonIsEnable: Boolean,
    walletIsEnable: Boolean,
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
    previousButtonOnClickListener: () -> Unit,
    searchOnValueUpdate: (String) -> Unit,
) {
    TitleBar(
        title,
        previousButtonOnClickListener.takeIf { previousButtonIsEnable },
        topAppBarScrollBehavior,
    ) { if (walletIsEnable) with(DiamondCardContent(walletValue)) { OutlinedContent() } }
}
