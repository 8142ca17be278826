/*
 * Packs one snapshot of the register form's state, its lifecycle binder, its message flow and its
 * callbacks into a single object whose invoke renders RegisterForm, passing every value through
 * unchanged by name. Since each field is a val, new state reaches the form only through a new
 * instance.
 */
package app.register

import androidx.compose.runtime.Composable
import session.LifecycleBinder
import events.MessageEvent
import kotlinx.coroutines.flow.SharedFlow

/**
 * No field is read or altered beyond forwarding; stateFlow and lifecycleBinder are passed on
 * without being collected or bound here.
 */
class RegisterFormLambda(
    val isLoading: Boolean,
    val isError: Boolean,
    val isPasswordVisible: Boolean,
    val email: String,
    val password: String,
    val confirmPassword: String,
    val name: String,
    val isChecked: Boolean,
    val lifecycleBinder: LifecycleBinder,
    val stateFlow: SharedFlow<MessageEvent>,
    val placeholder: String,
    val onEmailChange: (String) -> Unit,
    val onSubmit: () -> Unit,
    val onBack: () -> Unit,
    val onRegister: () -> Unit,
    val onNameChange: (String) -> Unit,
    val onPasswordChange: (String) -> Unit,
    val onConfirmPasswordChange: (String) -> Unit,
    val onFocusNext: () -> Unit,
    val onTogglePassword: () -> Unit,
    val onCheckedChange: () -> Unit,
    val onClear: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are named, so reordering RegisterForm's parameters cannot misroute the many
        // same-typed String and () -> Unit values.
        RegisterForm(
            isLoading = isLoading,
            isError = isError,
            isPasswordVisible = isPasswordVisible,
            email = email,
            password = password,
            confirmPassword = confirmPassword,
            name = name,
            isChecked = isChecked,
            lifecycleBinder = lifecycleBinder,
            stateFlow = stateFlow,
            placeholder = placeholder,
            onEmailChange = onEmailChange,
            onSubmit = onSubmit,
            onBack = onBack,
            onRegister = onRegister,
            onNameChange = onNameChange,
            onPasswordChange = onPasswordChange,
            onConfirmPasswordChange = onConfirmPasswordChange,
            onFocusNext = onFocusNext,
            onTogglePassword = onTogglePassword,
            onCheckedChange = onCheckedChange,
            onClear = onClear,
        )
    }
}
