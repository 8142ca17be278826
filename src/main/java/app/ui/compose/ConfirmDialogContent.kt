/*
 * Replays a ConfirmDialog call using the flags and callbacks captured at construction, and ignores
 * the changed value passed to invoke.
 */
package app.ui.compose

import androidx.compose.runtime.Composer

import dialogs.ConfirmDialog

class ConfirmDialogContent(private val showTitle: Boolean, private val showMessage: Boolean,
                           private val onConfirm: (Boolean) -> Unit,private val onCancel: () -> Unit,
                           private val onDismiss: (Boolean) -> Unit,private val onRetry: () -> Unit,
                           private val changedFlags: Int ): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is set whatever changedFlags holds, so 0b0110 becomes 0b0111.
        ConfirmDialog(showTitle, showMessage, onConfirm, onCancel, onDismiss, onRetry, composer,
            changedFlags or 0b0001)
    }
}
