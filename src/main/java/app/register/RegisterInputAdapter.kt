/*
 * Passes an untyped input value to the RegisterViewModel setter picked by a construction-time
 * kind.
 */
package app.register

import com.bellenor.diamonds.ui.screens.register.RegisterViewModel

/** Forwards RegisterScreen input changes to the view model */
class RegisterInputAdapter(private val receiver: RegisterViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (kind) {
            // Casts throw when t is null or the wrong type; kind 2 needs a Boolean, the others a
            // String.
            0 -> receiver.enterOtp(t as String)
            1 -> receiver.enterResetPassword(t as String)
            2 -> receiver.setTermsAgreed(t as Boolean)
            3 -> receiver.enterPromoCode(t as String)
            else -> receiver.enterPassword(t as String)
        }
    }
}
