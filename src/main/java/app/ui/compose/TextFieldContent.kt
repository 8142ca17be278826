/*
 * Holds every argument of ScreenParts.InputField and replays that call when invoked with a
 * composer, so the input field can run as a (Composer, Int) function. The changed value passed to
 * invoke is not used. changedFlags is sent with its lowest bit set, while defaultFlags and
 * defaultFlags2 pass through unchanged.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign

class TextFieldContent(private val modifier: Modifier,
                       private val label: String, private val singleLine : Boolean,
                       private val enabled: Boolean, private val readOnly: Boolean,
                       private val maxLines: Int, private val textAlign: TextAlign?,
                       private val visualTransformation: VisualTransformation,
                       private val minLines: Int, private val placeholder: String,
                       private val onValueChange: (String) -> Unit,
                       private val onDone: () -> Unit,private val horizontalPadding:Float,
                       private val verticalPadding: Float,
                       private val textStyleIndex: Int,
                       private val leadingIcon: @Composable () -> Unit,
                       private val trailingIcon: @Composable () -> Unit,
                       private val changedFlags: Int,
                       private val defaultFlags: Int,
                       private val defaultFlags2: Int): (Composer, Int) -> Unit {
    // Re-runs the text field composable with the captured arguments
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments go by position, so their order must match InputField's parameters, with
        // composer after trailingIcon and the three flag values last.
        composables.ScreenParts.InputField(modifier, label, singleLine, enabled, readOnly, maxLines, textAlign,
            visualTransformation, minLines, placeholder, onValueChange, onDone, horizontalPadding,
            verticalPadding, textStyleIndex, leadingIcon, trailingIcon, composer,
            changedFlags or 0b0001, defaultFlags, defaultFlags2)
    }
}
