/*
 * Holds one list of loaded items, the hosting activity and two Compose states, and offers a grid
 * item and a list item composable. Each item composable casts its item to the expected DTO and the
 * activity to its screen type, so a mismatch throws ClassCastException. Both share one paging
 * check: near the end, with nothing loading, they increment the view model's page and request it.
 * They then map null DTO fields to display defaults and pass them to a card composable.
 */
package app.quiz

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.compose.ActionDispatcher
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.payment.TransactionDto
import com.bellenor.diamonds.data.dto.quiz.QuizCategoryDto
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryActivity
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity
import common.ComposeDimens
import kotlinx.coroutines.flow.update
import widgets.ConfirmDialog
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Renders quiz category grid items and wallet transaction list items, and requests the next page
 * once an item close to the end of the loaded pages is shown.
 */
class ListItemRenderer(
    private val items: List<Any?>,
    private val activity: ComponentActivity,
    private val columnCount: State<Int>,
    private val isLoading: State<Boolean>
) {
    @Composable
    fun LazyGridItemScope.QuizItem(index: Int) {
        val item = items[index] as QuizCategoryDto
        val quizViewModel = (activity as QuizCategoryActivity).viewModel
        // Requests the next page once the item shown is within two of columnCount times pageSize;
        // callers pass the page number as columnCount, so on page 2 with pageSize 10, index 18 does.
        if ((index + 2 >= columnCount.value * quizViewModel.pageSize) && !isLoading.value) {
            // A second guard on the view model's own loading flow, so a page is requested only
            // while neither the passed isLoading state nor the view model reports loading.
            if (!quizViewModel.loadingFlow.value) {
                quizViewModel.pageState.update { it + 1 }
                quizViewModel.loadCategory(quizViewModel.pageFlow.value)
            }
        }
        val random = quizViewModel.random

        // Remembered, so the random color is chosen once per item and kept across recompositions;
        // alpha 200 leaves it partly transparent.
        val color = remember {
            Color(
                random.nextInt(256),
                random.nextInt(256),
                random.nextInt(256),
                200,
            )
        }

        ConfirmDialog.CategoryCard(
            imageUrl = item.image ?: "",
            rewards = item.maxRewards ?: 0.0f,
            title = item.name ?: "N/A",
            color = color,
            onClick = ActionDispatcher(6, activity, item),
        )
    }

    @Composable
    fun LazyItemScope.TransactionItem(index: Int) {
        val item = items[index] as TransactionDto

        val walletViewModel = (activity as WalletActivity).viewModel

        // The same threshold as the quiz grid, using the wallet view model's page size.
        if ((index + 2 >= columnCount.value * walletViewModel.pageSize) && !isLoading.value) {
            if (!walletViewModel.loadingFlow.value) {
                walletViewModel.pageState.update { it + 1 }
                walletViewModel.loadTransactions(walletViewModel.pageFlow.value)
            }
        }

        val transactionId = item.invoice ?: ""
        val paymentMode = item.paymentMode?.name ?: ""
        val date = item.createdAt ?: ""
        // Parses createdAt as an ISO instant in the Asia/Kolkata zone and formats it as day, short
        // month, year and 12-hour time; any parse failure, including an empty createdAt, yields an
        // empty string.
        val parsedDate = try {
            ZonedDateTime.parse(
                date,
                DateTimeFormatter.ISO_INSTANT.withZone(ZoneId.of("Asia/Kolkata"))
            ).format(
                DateTimeFormatter.ofPattern("dd MMM, yyyy hh:mm a", Locale.ENGLISH)
            )
        } catch (e: Exception) {
            ""
        }
        val imageUrl = item.paymentMode?.picture ?: ""

        ComposeDimens.TransactionCard(
            invoice = transactionId,
            quantity = item.withdrawDiamonds?.toString() ?: "0",
            status = item.status ?: stringResource(R.string.pending),
            imageUrl = imageUrl,
            price = item.withdrawAmount?.toString() ?: "0",
            paymentMode = paymentMode,
            date = parsedDate,
        )
    }
}
