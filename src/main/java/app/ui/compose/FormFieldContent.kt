/*
 * Holds one set of form-field arguments and, when called with a Composer, draws them again through
 * one of two ScreenParts functions chosen by kind. invoke only forwards to recompose, so an
 * instance can be passed wherever a (Composer, Int) -> Unit is expected.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import composables.ScreenParts

class FormFieldContent(
    val enabled: Boolean,
    val title: String,
    val label: String,
    val leadingValue: Any?,
    val trailingValue: Any?,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val changedFlags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    // Re-runs the form field with the captured arguments; kind 0 takes callbacks, any other kind takes strings.
    @Suppress("UNCHECKED_CAST")
    fun recompose(composer: Composer, changed: Int) {
        when (kind) {
            // The changed argument is not passed on; the stored changedFlags goes instead with its
            // lowest bit set, so 6 becomes 7. The casts throw if the captured values do not match
            // the kind.
            0 -> ScreenParts.y(
                enabled,
                title,
                label,
                leadingValue as (Any?) -> Any?,
                trailingValue as (Any?) -> Any?,
                onPrimary,
                onSecondary,
                composer,
                changedFlags or 1
            )
            else -> ScreenParts.WalletCard(
                enabled,
                title,
                label,
                leadingValue as String,
                trailingValue as String,
                onPrimary,
                onSecondary,
                composer,
                changedFlags or 1
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        recompose(composer, changed)
    }
}
