/*
 * Fills a LazyListScope for the wallet list when invoked: a banner row, a balance row, a sticky
 * spacer header, then either one no-data row or one row per transaction. The held State objects go
 * straight to the row composables, so each row reads current values itself.
 */
package app.wallet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity

class WalletListContent(
    private val data: State<*>,
    private val retryData: State<*>,
    private val showData: State<*>,
    private val message: State<*>,
    private val context: WalletActivity,
    private val itemsState: State<List<*>>,
    private val noDataGif: Any,
    private val filterDate: State<*>,
    private val selectedFilter: State<*>
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        scope.item {
            BannerContent(data)
        }
        scope.item {
            BalanceContent(data,retryData,showData,message,context)
        }
        scope.stickyHeader { SpacerContent() }

        // The list is read once here, so the choice between the no-data row and the transaction
        // rows follows its size when the builder runs.
        val items = itemsState.value
        if (items.isEmpty()){
            scope.item {
                NoDataContent(noDataGif)
            }
        }
        else{
            // Key is null, so rows are keyed by position. The content type is the item itself, and
            // each row gets the whole list plus its index.
            scope.items(items.size, null, { items[it] }) { id ->
                TransactionItemContent(items,context,filterDate,selectedFilter,id)
            }
        }
    }
}
