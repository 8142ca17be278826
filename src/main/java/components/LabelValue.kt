/*
 * Stacks a small label over a bold value, both sized from dimension resources through
 * textSizeResource.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.bellenor.diamonds.R
import support.textSizeResource

/** A small [label] over its [value], the value bold in [valueColor]. */
@Composable
fun LabelValue(label: String, value: String, valueColor: Color = MaterialTheme.colorScheme.onSurfaceVariant) = Column {
    Text(label, fontSize = textSizeResource(R.dimen._10dp))
    // The value's colour defaults to the theme's onSurfaceVariant, while the label keeps the
    // default text colour.
    Text(value, color = valueColor, fontSize = textSizeResource(R.dimen._12dp), fontWeight = FontWeight.Bold)
}
