/*
 * Renders a column of tappable payout method rows inside a ColumnScope, choosing by the integer
 * mode between available payment modes and saved ones. Each row shows a picture and a name and is
 * wrapped in key with the entry's id, so Compose ties its composition to that id rather than to
 * its position. A tap hands the element back through onPaymentModeSelected. Dividers separate the
 * header from the rows and each row from the next.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.payment.DefaultPaymentModeDto
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto

import components.PaymentModeRow

/**
 * mode decides what paymentModes holds: 0 means PaymentModeDto entries and any other value means
 * DefaultPaymentModeDto entries. The callback receives the tapped element as it is, so a caller
 * reads it back as the type that matches mode.
 */
class PayoutMethodListContent(private val mode: Int, private val paymentModes: List<Any>, private val onPaymentModeSelected: (Any) -> Unit) {

    @Composable
    fun ColumnScope.renderContent() {
        when(mode) {
            0 -> {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The header appears only when the list has entries. The divider after it is
                    // drawn regardless, so an empty list shows a lone line.
                    if (paymentModes.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.select_payout_method),
                            modifier = Modifier.padding(dimensionResource(id = R.dimen._16dp)),
                            color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.7f),
                            fontWeight = FontWeight.Medium,
                        )
                    }

                    HorizontalDivider()

                    (paymentModes as List<PaymentModeDto>).forEachIndexed { index, paymentMode ->
                        key(paymentMode.id) {
                            // A null picture or name reaches PaymentModeRow as an empty string.
                            PaymentModeRow(paymentMode.picture?: "", paymentMode.name?: "") {
                                onPaymentModeSelected(paymentMode)
                            }
                            // A divider follows every row but the last.
                            if (index != paymentModes.lastIndex) {
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }

            else -> {
                // Saved payout methods view
                Column(modifier = Modifier.fillMaxWidth()) {
                    // In the saved view the header shows even when the list is empty.
                    Text(
                        text = stringResource(id = R.string.saved_payout_method),
                        modifier = Modifier.padding(dimensionResource(id = R.dimen._16dp)),
                        color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.7f),
                        fontWeight = FontWeight.Medium,
                    )

                    HorizontalDivider()

                    (paymentModes as List<DefaultPaymentModeDto>).forEachIndexed { index, paymentModePair ->
                        key(paymentModePair.id) {
                            PaymentModeRow(paymentModePair.paymentMode?.picture?: "", paymentModePair.paymentMode?.name?: "") {
                                // The picture and name fall back to empty strings when paymentMode
                                // is null; the tap hands on the saved method with its number.
                                onPaymentModeSelected(paymentModePair)
                            }
                            // Same rule as above: no divider after the last entry.
                            if (index != paymentModes.lastIndex) {
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }
        }
    }
}
