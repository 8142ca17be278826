package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto
import androidx.compose.ui.window.Dialog
import app.payment.ui.PaymentModeCardContent
import events.MessageEvent
import kotlinx.coroutines.flow.Flow
import session.LifecycleBinder

/**
 * Screen parts the withdraw, rules and leader board screens share. Trailing composer and flag
 * arguments that some call sites still pass are not used.
 */
object ScreenComponents {
    /** Asks to confirm an action; shown while [visible]. */
    @Composable
    fun ConfirmActionDialog(title: String, message: String, visible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) =
        ConfirmDialog(title, message, visible, onConfirm, onDismiss)

    /** The screens' scaffold. */
    @Composable
    fun ScreenScaffold(
        modifier: Modifier,
        isLoading: Boolean,
        loadingMessage: String,
        isConnected: Boolean,
        snackBarManager: LifecycleBinder,
        messages: Flow<MessageEvent>,
        topBar: @Composable () -> Unit,
        content: @Composable (PaddingValues) -> Unit,
    ) = AppScaffold(modifier, isLoading, loadingMessage, isConnected, snackBarManager, messages, topBar, content = content)

    /** A screen's top bar that scrolls with its content: the title, a back arrow and its actions. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScrollingTopBar(
        title: String,
        containerColor: Long,
        centered: Boolean,
        transparent: Boolean,
        scrollBehavior: TopAppBarScrollBehavior,
        actions: (@Composable RowScope.() -> Unit)?,
        onBack: () -> Unit,
        composer: Composer? = null,
        changed: Int = 0,
        defaults: Int = 0,
    ) = TitleBar(title, onBack, scrollBehavior, actions ?: {})

    /**
     * The payout details for a payment mode (PaymentModeCardContent): its number or e-mail and
     * whether to keep it as the default; shown while [visible].
     */
    @Composable
    fun PayoutDetailsDialog(
        visible: Boolean,
        makeDefault: Boolean,
        number: String?,
        paymentMode: PaymentModeDto?,
        onNumberChange: (Any) -> Unit,
        onDismiss: () -> Unit,
        onMakeDefaultChange: (Any) -> Unit,
        onSubmit: () -> Unit,
    ) {
        if (!visible || paymentMode == null) return
        Dialog(onDismissRequest = onDismiss) {
            PaymentModeCardContent(paymentMode, number.orEmpty(), { onNumberChange(it) }, makeDefault, { onMakeDefaultChange(it) }, onSubmit)
        }
    }

    /**
     * The winnings card: the balance, the diamonds to withdraw (at least [minimum], worth one
     * rupee per [conversionRate] diamonds), and converting them to bonus instead.
     */
    @Composable
    fun WinningsCard(
        conversionRate: String,
        amount: String,
        minimum: String,
        winnings: String,
        onAmountChange: (Any) -> Unit,
        onConvert: () -> Unit,
    ) {
        val padding = dimensionResource(R.dimen._16dp)
        Card(Modifier.fillMaxWidth().padding(padding)) {
            Column(Modifier.padding(padding), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._8dp))) {
                Text(stringResource(R.string.winnings) + ": " + winnings)
                OutlinedTextField(
                    value = amount,
                    onValueChange = { onAmountChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Text(stringResource(R.string.minimum_amount_will_withdraw, minimum))
                val rupees = (amount.toLongOrNull() ?: 0L) / (conversionRate.toLongOrNull()?.takeIf { it > 0 } ?: 1L)
                Text(stringResource(R.string.rupee_symbol) + rupees)
                OutlinedButton(onClick = onConvert, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.convert_to_bonus))
                }
            }
        }
    }

    /** The wheel's segment colours: [base] and a lighter shade of it, in turn, one per item. */
    fun wheelColors(base: androidx.compose.ui.graphics.Color, items: List<*>) = items.indices.map { if (it % 2 == 0) base else base.copy(alpha = 0.6f) }
}
