package extensions

import com.bellenor.diamonds.ui.screens.register.RegisterViewModel

/** Sets the registration form's error, or clears it. */
fun RegisterViewModel.setError(error: String? = null) {
    formError.value = error
}
