/*
 * Turns an integer kind into a no-argument click handler that acts on the delete-account view
 * model or on its activity. Each branch casts the receiver, so pairing a kind with the wrong
 * receiver type throws ClassCastException at click time.
 */
package app.deleteaccount

import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.data.dto.auth.DeleteAccountDto
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountActivity
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

// Kinds: 0 hides the dialog, 1 toggles the password dialog, 2 deletes the account,
// 3 closes the activity, any other shows the dialog.
class DeleteAccountAction(private val receiver: Any, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                receiver as DeleteAccountViewModel
                receiver.confirmDialog.update { false }
            }

            1 -> {
                receiver as DeleteAccountViewModel
                receiver.togglePasswordDialog()
            }

            2 -> {
                receiver as DeleteAccountViewModel
                receiver.togglePasswordDialog()
                // A missing credential gives an empty token rather than stopping the request.
                val token = receiver.signInCredential.value?.id ?: ""
                val password = receiver.passwordFlow.value
                val request = DeleteAccountDto(token, password)
                // Every state from the deletion flow goes to ClearAccountAndRedirect, and launchIn
                // ties the collection to viewModelScope, so it is cancelled when the view model is
                // cleared.
                receiver.accountStore.deleteAccount(request).onEach { r ->
                    ClearAccountAndRedirect(receiver, r)
                }.launchIn(receiver.viewModelScope)
            }

            3 -> {
                receiver as DeleteAccountActivity
                receiver.finish()
            }

            else -> {
                receiver as DeleteAccountViewModel
                receiver.confirmDialog.update { true }
            }
        }
    }
}
