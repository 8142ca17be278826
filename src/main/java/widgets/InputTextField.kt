package widgets

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.compose.TextFieldDecoration

/** The app's one-line text field (TextFieldDecoration): [label] shows while it is empty, and a password is drawn as dots. */
@Composable
fun InputTextField(
    modifier: Modifier,
    value: String,
    keyboardType: KeyboardType,
    label: String,
    onValueChange: (String) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) = BasicTextField(
    value, onValueChange, modifier,
    textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.onSurface),
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    singleLine = true,
    visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
    decorationBox = { field -> TextFieldDecoration(0.dp, 0.dp, leadingIcon, 0, trailingIcon, value, label, 0, field) },
)
