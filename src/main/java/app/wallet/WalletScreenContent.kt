/*
 * Renders the wallet screen through three nested levels chosen by activityId. Any code other than
 * 0 or 1 wraps the screen in AppTheme, code 1 adds a full-size Surface with the theme background,
 * and code 0 builds the actual scaffold. Each outer level creates a new instance with the next
 * lower code, so starting above 1 yields theme, then surface, then scaffold. The scaffold level
 * turns the view model's flows into Compose state and hands them to WalletScaffold and WalletBody.
 */
package app.wallet

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity
import com.bellenor.diamonds.ui.screens.wallet.getViewModel
import app.theme.AppTheme

class WalletScreenContent(
    private val activityId: Int,
    private val context:WalletActivity
) {
    @Composable
    fun renderContent() {
        when(activityId){
            0-> {
                val viewModel =  context.getViewModel()
                // The no-data animation is loaded from a raw resource and remembered across
                // recompositions; its result holder is passed down unread.
                val noDataGif = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.no_data))
                // The pinned behavior keeps the top bar in place, and its nested scroll connection
                // is attached through the modifier so list scrolling reaches the bar.
                val scrollBehavior      = TopAppBarDefaults.pinnedScrollBehavior()
                val data = viewModel.data.collectAsState()
                val retryData = viewModel.retryData.collectAsState()
                val items = viewModel.items.collectAsState()
                val isLoading = viewModel.messenger.isLoading.collectAsState()
                val loadingMessage = viewModel.messenger.loadingMessage.collectAsState()
                val isOnline = viewModel.connectivity.isOnline.collectAsState()
                val filterDate = viewModel.filterDate.collectAsState()
                val selectedFilter = viewModel.selectedFilter.collectAsState()
                val showData = viewModel.showData.collectAsState()
                val message = viewModel.message.collectAsState()
                val modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
                val snackbarHostManager = context.snackBarManager
                // Loading, message and connectivity values are read here, so a change in any of
                // them recomposes this level.
                WalletScaffold(
                    modifier,
                    isLoading.value,
                    loadingMessage.value,
                    isOnline.value,
                    snackbarHostManager,
                    viewModel.messenger.messages,
                    { WalletTopBar(context, scrollBehavior) }
                ) {
                    // These State holders are passed unread, so only the list content that reads
                    // them recomposes when they change.
                    WalletBody(data, retryData, showData, message, context, items, noDataGif, filterDate, selectedFilter)
                }
            }
            1-> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color    = MaterialTheme.colorScheme.background
                ) {
                    // Code 0 is the innermost level, which builds the scaffold inside this
                    // surface.
                    WalletScreenContent(0,context).renderContent()
                }
            }
            else -> {
                AppTheme.ThemeContent {
                    // Code 1 adds the surface, so the theme wraps surface and scaffold in turn.
                    WalletScreenContent(1,context).renderContent()
                }
            }
        }
    }
}
