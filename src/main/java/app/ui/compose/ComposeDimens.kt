package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CardGiftcard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import com.bellenor.diamonds.R
import androidx.compose.ui.Modifier
import app.payment.PaymentStatusCard
import components.AppScaffold
import events.MessageEvent
import kotlinx.coroutines.flow.Flow
import session.LifecycleBinder

/** Shared screen parts under the names the screens call them by. */
object ComposeDimens {
    @Composable
    fun TitleBar(title: String, onNavIconClick: () -> Unit) = components.TitleBar(title, onNavIconClick)

    /** This dimension resource as a text size. */
    @Composable
    fun fontSizeResource(id: Int) = support.textSizeResource(id)

    /** A top bar with a back arrow and the balance; the balance, and the gift icon when shown, call [onTopUpClick]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(
        title: String,
        balance: Long,
        showGiftIcon: Boolean,
        scrollBehavior: TopAppBarScrollBehavior,
        onBackClick: () -> Unit,
        onTopUpClick: () -> Unit,
    ) = components.TitleBar(title, onBackClick, scrollBehavior) {
        Row(Modifier.clickable(onClick = onTopUpClick), verticalAlignment = Alignment.CenterVertically) {
            if (showGiftIcon) Icon(Icons.Outlined.CardGiftcard, contentDescription = null)
            with(DiamondCardContent(balance)) { OutlinedContent() }
        }
    }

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

    /** A list screen's scaffold: its top bar, and [content] given the scaffold's padding. */
    @Composable
    fun ScreenScaffold(
        modifier: Modifier,
        isLoading: Boolean,
        loadingMessage: String,
        isConnected: Boolean,
        snackBarManager: LifecycleBinder,
        messages: Flow<MessageEvent>,
        topBar: @Composable () -> Unit,
        content: app.quiz.ComposableScreen,
    ) = AppScaffold(modifier, isLoading, loadingMessage, isConnected, snackBarManager, messages, topBar) { padding ->
        content(padding)
    }

    /** One transaction in the wallet's history, as the payment status card draws it. */
    @Composable
    fun TransactionCard(
        invoice: String,
        quantity: String,
        status: String,
        imageUrl: String,
        price: String,
        paymentMode: String,
        date: String,
    ) = PaymentStatusCard(status, paymentMode, invoice, quantity, imageUrl, price, date)
}
