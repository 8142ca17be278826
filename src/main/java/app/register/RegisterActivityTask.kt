package app.register

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel

/** Signs up with the stored Google credential once the password dialog is closed. */
class RegisterActivityTask(private val viewModel: RegisterViewModel, private val activity: Activity) {
    suspend operator fun invoke() = viewModel.GoogleRegisterFlow(viewModel.viewModelScope, viewModel, activity)
}
