/*
 * Builds the wallet screen from Compose pieces. WalletScaffold wraps the content in AppScaffold
 * and applies the bars' padding. WalletTopBar titles the screen, and WalletBody lays out a
 * LazyColumn whose content comes from WalletListContent and the given states. The LazyItemScope
 * helpers each draw one list item: the balance section, a sticky header surface, a no-data
 * animation or the transaction row at an index. BannerContent adds the two diamond counts from the
 * stored auth response.
 */
package app.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lists.NoDataItemContent
import app.quiz.ComposableScreen
import app.quiz.ListItemRenderer
import app.ui.compose.RewardComposables
import com.airbnb.lottie.compose.LottieCompositionResult
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity
import components.AppScaffold
import components.TitleBar
import events.MessageEvent
import kotlinx.coroutines.flow.Flow
import session.LifecycleBinder

/** The wallet's scaffold, its content kept inside the bars. */
@Composable
fun WalletScaffold(
    modifier: Modifier,
    isLoading: Boolean,
    loadingMessage: String,
    isOnline: Boolean,
    snackBarManager: LifecycleBinder,
    messages: Flow<MessageEvent>,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = AppScaffold(modifier, isLoading, loadingMessage, isOnline, snackBarManager, messages, topBar) { padding ->
    Box(Modifier.padding(padding)) { content() }
}

/**
 * The activity's finish is passed to TitleBar as its callback, so that action ends WalletActivity;
 * scrollBehavior is passed through unchanged.
 */
@Composable
fun WalletTopBar(context: WalletActivity, scrollBehavior: TopAppBarScrollBehavior) =
    TitleBar(stringResource(R.string.wallet), context::finish, scrollBehavior)

/** The total, the balance card with its buttons, then the withdrawal history page by page. */
@Suppress("UNCHECKED_CAST")
@Composable
fun WalletBody(
    data: State<*>, retryData: State<*>, showData: State<*>, message: State<*>, context: WalletActivity,
    items: State<List<*>>, noDataGif: Any, filterDate: State<*>, selectedFilter: State<*>,
) = LazyColumn(
    Modifier.fillMaxSize(),
    content = WalletListContent(data, retryData, showData, message, context, items, noDataGif, filterDate, selectedFilter),
)

/** The account's diamonds in all. */
@Composable
fun BannerContent(data: State<*>) {
    // data must hold an AuthResponseDto or null, since any other type makes this cast throw; a
    // null response or a null wallet leaves wallet null.
    val wallet = (data.value as AuthResponseDto?)?.wallet
    Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.Center, Alignment.CenterVertically) {
        // The icon has no content description because the text beside it carries the count.
        Icon(painterResource(R.drawable.diamond), contentDescription = null, Modifier.size(32.dp))
        // A missing count counts as 0L. With bonusDiamonds 5 and winningDiamonds 12 the text is 17
        // followed by the diamonds string, and with no wallet it shows 0.
        Text(
            "${(wallet?.bonusDiamonds ?: 0L) + (wallet?.winningDiamonds ?: 0L)} ${stringResource(R.string.diamonds)}",
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}

/**
 * Builds the balance section by passing these states to ComposableScreen and drawing the result in
 * this item's scope.
 */
@Composable
fun LazyItemScope.BalanceContent(data: State<*>, retryData: State<*>, showData: State<*>, message: State<*>, context: WalletActivity) =
    ComposableScreen(data, retryData, message, showData, context)(this)

@Composable
fun LazyItemScope.SpacerContent() = RewardComposables.stickyHeaderSurface.lazyItemContent(this)

/**
 * noDataGif must be a LottieCompositionResult, or this cast throws.
 */
@Composable
fun LazyItemScope.NoDataContent(noDataGif: Any) =
    with(NoDataItemContent(noDataGif as LottieCompositionResult, 0)) { renderItem() }

/**
 * These casts are unchecked, so page must hold an Int and loading a Boolean, or the reads inside
 * the renderer throw a ClassCastException. ListItemRenderer takes the list, the page and the
 * loading flag, and TransactionItem draws the row at index.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.TransactionItemContent(items: List<*>, context: WalletActivity, page: State<*>, loading: State<*>, index: Int) =
    with(ListItemRenderer(items as List<Any?>, context, page as State<Int>, loading as State<Boolean>)) { TransactionItem(index) }
