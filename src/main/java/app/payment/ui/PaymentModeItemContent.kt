/*
 * Passes a payment mode item's state, label, mode and callbacks unchanged and in the same order to
 * PaymentModeItem, adding no layout or logic.
 */
package app.payment.ui

import androidx.compose.runtime.Composable

import com.bellenor.diamonds.data.dto.payment.PaymentModeDto

import components.PaymentModeItem

@Composable
fun PaymentModeItemContent(selected: Boolean, enabled: Boolean, label: String, paymentMode: PaymentModeDto, onSelect: (PaymentModeDto) -> Unit, onLongClick: () -> Unit, onEdit: (PaymentModeDto) -> Unit, onDelete: () -> Unit) {
    PaymentModeItem(selected, enabled, label, paymentMode, onSelect, onLongClick, onEdit, onDelete)
}
