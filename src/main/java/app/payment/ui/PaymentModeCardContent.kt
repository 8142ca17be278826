/*
 * Shows a card for entering withdrawal details for one payment mode: a bold title with the mode's
 * name, an input field, a default-mode checkbox row and a confirm button. The composable holds no
 * state. The field text and the checkbox value come in as parameters, and each edit goes back out
 * through onAmountChange or onCheckedChange, so the caller must pass the new values back in for
 * the screen to change. onConfirm carries no data, so the caller reads the entered text and the
 * checkbox from its own state.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType

import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto

import components.PaymentModeIcon
import support.textSizeResource

import widgets.InputTextField

@Composable
fun PaymentModeCardContent(paymentMode: PaymentModeDto, amountText: String, onAmountChange: (String) -> Unit, checked: Boolean, onCheckedChange: (Boolean) -> Unit, onConfirm: () -> Unit) {
    // The card's padding separates it from the screen edges, and the column's padding separates
    // the content from the card border. Both use the same 16dp resource.
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(id = R.dimen._16dp))) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen._16dp))
        ) {
            // A null paymentMode.name becomes an empty format argument, so the title still
            // renders, with a blank where the name goes.
            Text(
                text = stringResource(id = R.string.enter_withdrawal_details, paymentMode.name?: ""),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = textSizeResource(id = R.dimen._16dp),
                fontWeight = FontWeight.Bold,
            )

            // With 8dp above and 16dp below, the gap before the input field is wider than the gap
            // after the title.
            HorizontalDivider(modifier = Modifier.padding(top = dimensionResource(id = R.dimen._8dp), bottom = dimensionResource(id = R.dimen._16dp)))

            // Only a payment mode that explicitly has withEmail == 0 asks for a number
            InputTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimensionResource(id = R.dimen._4dp), end = dimensionResource(id = R.dimen._4dp), bottom = dimensionResource(id = R.dimen._8dp)),
                value = amountText,
                keyboardType = if (paymentMode.withEmail == 0) KeyboardType.Number else KeyboardType.Email,
                label = stringResource(id = R.string.xxx),
                onValueChange = onAmountChange,
                leadingIcon = { PaymentModeIcon(paymentMode) }
            )

            HorizontalDivider()

            // The divider and this 8dp spacer set the gap before the default-mode row. A matching
            // spacer after the row sets the gap before the button.
            Spacer(Modifier.height(dimensionResource(id = R.dimen._8dp)))

            // Checkbox for default payment mode
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .toggleable(
                        value = checked,
                        onValueChange = { onCheckedChange(it) },
                        role = Role.Checkbox
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row is toggleable with Role.Checkbox, so a tap anywhere on it sends !checked
                // to onCheckedChange. The box itself reports through the same callback. size fixes
                // the layout box at 24dp, while scale(0.65f) only shrinks the drawing, so the box
                // takes 24dp but looks about 15.6dp wide.
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen._24dp))
                        .scale(0.65f),
                    colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.surfaceVariant)
                )
                // textSizeResource turns the 13dp dimension into the label's font size, smaller
                // than the 16dp title.
                Text(
                    text = stringResource(id = R.string.make_default_payment_mode),
                    fontSize = textSizeResource(id = R.dimen._13dp),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }

            // The button below uses the withdraw string, the same text ButtonLabel.withdraw
            // renders.
            Spacer(Modifier.height(dimensionResource(id = R.dimen._8dp)))

            // A tap calls onConfirm.
            Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) { Text(stringResource(id = R.string.withdraw)) }
        }
    }
}
