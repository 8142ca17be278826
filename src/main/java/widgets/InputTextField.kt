package widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/** A one-line text field with its [label], keyboard and leading icon. */
@Composable
fun InputTextField(
    modifier: Modifier,
    value: String,
    keyboardType: KeyboardType,
    label: String,
    onValueChange: (String) -> Unit,
    leadingIcon: @Composable () -> Unit,
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = { Text(label) },
    leadingIcon = leadingIcon,
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    singleLine = true,
)
