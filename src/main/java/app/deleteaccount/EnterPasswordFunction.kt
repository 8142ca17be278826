package app.deleteaccount

import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel
import kotlinx.coroutines.flow.update

/**
 * Every keystroke writes the whole field value into the model's password state.
 */
class EnterPasswordFunction(private val model: DeleteAccountViewModel) :
    (String) -> Unit {
    override fun invoke(password: String) {
        model.password.update { password }
    }
}
