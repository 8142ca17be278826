/*
 * Turns a construction-time integer kind into one no-argument RegisterViewModel call per
 * invocation, letting one class back several screen actions.
 */
package app.register

import com.bellenor.diamonds.ui.screens.register.RegisterViewModel

/** Forwards RegisterScreen actions to the view model */
class RegisterActionAdapter(private val receiver: RegisterViewModel,private val kind:Int):() -> Unit {
    override fun invoke() {
        // Kinds outside 0 to 4, negatives included, fall to togglePasswordDialog.
        when(kind){
            0->receiver.toggleResetPasswordDialog()
            1->receiver.changePassword()
            2->receiver.toggleTermsDialog()
            3->receiver.toggleTermsDialog()
            4->receiver.onClearPromoCode()
            else->receiver.togglePasswordDialog()
        }
    }
}
