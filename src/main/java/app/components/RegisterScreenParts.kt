/*
 * Holds the register screen's two composables. `Dialog` draws nothing unless visible. When shown,
 * it puts the sign-in card content inside a dialog card and forwards the checkbox, link and accept
 * callbacks to it. `Screen` passes every argument, in order, to RegisterFormLambda and renders the
 * result at once.
 */
package app.components

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import app.register.RegisterFormLambda
import app.ui.compose.SignInCardContent
import events.MessageEvent
import kotlinx.coroutines.flow.SharedFlow
import session.LifecycleBinder

/** The register screen's parts: the terms dialog and the form. */
object RegisterScreenParts {
    /** Shown while [visible]: the app's sign-in card (SignInCardContent), its terms and policy links, the agree box, and Continue once agreed. */
    @Composable
    fun Dialog(
        visible: Boolean,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        onDismiss: () -> Unit,
        onLinkClick: (String) -> Any,
        onAccept: () -> Unit,
    ) {
        // Returning early emits no dialog at all, so `onDismiss` can only fire while it is
        // visible.
        if (!visible) return
        androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
            // The link callback's return value is dropped by this wrapping lambda.
            Card { SignInCardContent({ onLinkClick(it) }, 0, onAccept, checked, onCheckedChange) }
        }
    }

    /**
     * The arguments go to RegisterFormLambda by position. Two swapped parameters of the same type,
     * such as email and password, would still compile but bind the wrong fields.
     */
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
        stateFlow: SharedFlow<MessageEvent>,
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
