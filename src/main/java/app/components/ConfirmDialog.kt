package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.register.RegisterFormLambda
import com.bellenor.diamonds.R
import g6.w0_2
import session.LifecycleBinder

/** The register screen's parts: the terms dialog and the form. */
object ConfirmDialog {
    /** Shown while [visible]: the terms and policy links, the agree box, and Continue once agreed. */
    @Composable
    fun Dialog(
        visible: Boolean,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        onDismiss: () -> Unit,
        onLinkClick: (String) -> Any,
        onAccept: () -> Unit,
    ) {
        if (!visible) return
        val policy = stringResource(R.string.policy)
        val term = stringResource(R.string.term)
        AlertDialog(
            onDismissRequest = onDismiss,
            text = {
                Column {
                    Row {
                        TextButton(onClick = { onLinkClick(term) }) { Text(term) }
                        TextButton(onClick = { onLinkClick(policy) }) { Text(policy) }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
                        Text(stringResource(R.string.agree_both))
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = onAccept, enabled = checked) { Text(stringResource(R.string.continue_with_google)) }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        )
    }

    @Composable
    fun Screen(
        isLoading: Boolean,
        isError: Boolean,
        isPasswordVisible: Boolean,
        email: String,
        password: String,
        confirmPassword: String,
        name: String,
        isChecked: Boolean,
        lifecycleBinder: LifecycleBinder,
        stateFlow: w0_2,
        placeholder: String,
        onEmailChange: (String) -> Unit,
        onSubmit: () -> Unit,
        onBack: () -> Unit,
        onRegister: () -> Unit,
        onNameChange: (String) -> Unit,
        onPasswordChange: (String) -> Unit,
        onConfirmPasswordChange: (String) -> Unit,
        onFocusNext: () -> Unit,
        onTogglePassword: () -> Unit,
        onCheckedChange: () -> Unit,
        onClear: () -> Unit,
    ) = RegisterFormLambda(
        isLoading, isError, isPasswordVisible, email, password, confirmPassword, name, isChecked, lifecycleBinder,
        stateFlow, placeholder, onEmailChange, onSubmit, onBack, onRegister, onNameChange, onPasswordChange,
        onConfirmPasswordChange, onFocusNext, onTogglePassword, onCheckedChange, onClear,
    )()
}
