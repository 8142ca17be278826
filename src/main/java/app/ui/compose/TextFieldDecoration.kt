/*
 * Lays out a row for a text field: an optional leading icon, a weighted box with the editable text
 * and its placeholder, and an optional trailing icon. The weight lets the text area take all the
 * width the icons leave free. The start and end paddings are applied to the whole row.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import support.textSizeResource
import com.bellenor.diamonds.R

@Composable
fun TextFieldDecoration(startPadding: Dp, endPadding: Dp, leadingIcon: (@Composable () -> Unit)?, changedFlags: Int, trailingIcon: (@Composable () -> Unit)?, value: String, placeholder: String, changedFlags2: Int, innerTextField: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = startPadding, end = endPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each icon gets a 12dp gap on its inner side only when it is present, so a missing icon
        // leaves no empty space.
        if (leadingIcon != null) {
            leadingIcon()
            Spacer(Modifier.width(dimensionResource(R.dimen._12dp)))
        }

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            // The placeholder is shown only while the field is empty.
            if (value.isEmpty()) {
                Text(
                    text = placeholder,
                    style = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = textSizeResource(R.dimen._18dp))
                )
            }
            // The inner field is drawn after the placeholder, so it sits on top of it in the same
            // start-aligned box.
            innerTextField()
        }

        // The trailing gap comes before the icon, which mirrors the leading side and keeps 12dp
        // between the text area and the icon.
        if (trailingIcon != null) {
            Spacer(Modifier.width(dimensionResource(R.dimen._12dp)))
            trailingIcon()
        }
    }
}
