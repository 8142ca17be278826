/*
 * Builds the register screen in Compose: an entrance animation drives the heading, the scaffold
 * hosts the body, and the password and reset-password dialogs sit over it. The caller holds all
 * state and passes it in, and each field and button reports back through a callback, so the form
 * itself keeps only the animation target. ClickableLinkText turns given words into tappable links.
 * The remaining parts supply fixed text, the Google button content and the text field colours.
 */
package app.register

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import widgets.InputTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import com.bellenor.diamonds.R
import components.AppScaffold
import components.PasswordDialog
import events.MessageEvent
import kotlinx.coroutines.flow.SharedFlow
import session.LifecycleBinder

/**
 * The register screen: the invite-code field and the Google button over an animated heading, the
 * password dialog that finishes signing up, and the reset-password dialog.
 */
@Composable
fun RegisterForm(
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
) {
    // Remembered so that recompositions keep the target; it starts at 0 and the effect below sets
    // it to 1, which makes the values animate instead of starting at their end.
    val target = remember { mutableFloatStateOf(0f) }
    // Keyed on Unit, so it runs once when the form enters composition, not on each recomposition.
    LaunchedEffect(Unit) { target.floatValue = 1f }
    val progress = animateFloatAsState(target.floatValue, tween(800), label = "progress")
    // Follows the same target scaled by 120, so over the 800 ms it moves from 0 to 120 while
    // progress moves from 0 to 1.
    val progressWidth = animateFloatAsState(target.floatValue * 120f, tween(800), label = "width")
    AppScaffold(Modifier, isLoading, email, isChecked, lifecycleBinder, stateFlow) { padding ->
        RegisterContentLambda(progressWidth, progress, placeholder, onEmailChange, 0, onBack, onCheckedChange, onSubmit)(padding)
    }
    // The password dialog waits while the reset dialog is open: that dialog asks for the sent code first.
    PasswordDialog(isError && !isPasswordVisible, password, onNameChange, onTogglePassword, onRegister)
    if (isPasswordVisible) {
        // Tapping outside and Cancel both call onCheckedChange, so there is one path for closing
        // the dialog.
        AlertDialog(
            onDismissRequest = onCheckedChange,
            title = { Text(stringResource(R.string.reset_password)) },
            text = {
                Column {
                    // Google names the account; once its code is sent (isError), the code and the new password.
                    if (!isError) TextButton(onClick = onFocusNext) { Text(stringResource(R.string.continue_with_google)) }
                    else {
                        // Values and callbacks pair by position: the code field shows
                        // confirmPassword and edits through onConfirmPasswordChange, and the
                        // new-password field below shows name and edits through onPasswordChange.
                        InputTextField(Modifier, confirmPassword, KeyboardType.Number, stringResource(R.string.otp), onConfirmPasswordChange)
                        InputTextField(Modifier, name, KeyboardType.Password, stringResource(R.string.new_password), onPasswordChange)
                    }
                }
            },
            confirmButton = { TextButton(onClick = onClear) { Text(stringResource(R.string.confirm)) } },
            dismissButton = { TextButton(onClick = onCheckedChange) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/** The register body's fixed parts. */
object RegisterComposables {
    /**
     * Formats the signing-in string into the terms-and-privacy text; the AnimatedVisibility
     * receiver lets it be shown as animated content.
     */
    val visibleContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(stringResource(R.string.term_and_privacy, stringResource(R.string.signing_in)))
    }
    val label: @Composable () -> Unit = { Text(stringResource(R.string.invite_code)) }
    /**
     * Hands its row scope on to the shared Google sign-in button content.
     */
    val buttonContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        app.ui.compose.RewardComposables.googleSignInButton.rowButtonContent(this)
    }
}

/** [text] with each key of [links] clickable; a click hands on the link's tag. */
@Composable
fun ClickableLinkText(
    modifier: Modifier,
    text: String,
    links: Map<String, String>,
    style: TextStyle,
    fontSize: TextUnit,
    onClick: (String) -> Unit,
) {
    val annotated: AnnotatedString = buildAnnotatedString {
        append(text)
        // Only the first occurrence of each word gets a link, and a word not in the text is
        // skipped; for "Read the Terms" with the key "Terms", start is 9 and the link spans 9
        // until 14.
        links.forEach { (word, tag) ->
            val start = text.indexOf(word)
            if (start >= 0) addLink(LinkAnnotation.Clickable(tag) { onClick(tag) }, start, start + word.length)
        }
    }
    Text(annotated, modifier, style = style, fontSize = fontSize)
}

/** The register field's colours: no container, and the given cursor and underline colours. */
@Composable
fun androidx.compose.material3.TextFieldDefaults.textFieldColors(
    containerColor: androidx.compose.ui.graphics.Color,
    cursorColor: androidx.compose.ui.graphics.Color,
    focusedIndicatorColor: androidx.compose.ui.graphics.Color,
    unfocusedIndicatorColor: androidx.compose.ui.graphics.Color,
) = colors(
    focusedContainerColor = containerColor,
    unfocusedContainerColor = containerColor,
    cursorColor = cursorColor,
    focusedIndicatorColor = focusedIndicatorColor,
    unfocusedIndicatorColor = unfocusedIndicatorColor,
)
