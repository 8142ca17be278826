/*
 * Shows the label as button text, uppercased only when disabled is true.
 */
package app.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.OutlinedButtonLabel(disabled: Boolean, label: String) {
    val text = if (disabled) label.uppercase() else label
    Text(text = text)
}
