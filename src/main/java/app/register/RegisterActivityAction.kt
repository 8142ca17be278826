/*
 * Runs one register-screen step chosen by a construction-time kind: a password-dialog toggle plus
 * a background task, or Google sign-in through one of two result launchers.
 */
package app.register

import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.ui.screens.register.RegisterActivity
import kotlinx.coroutines.launch

class RegisterActivityAction(private val activity: RegisterActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = RegisterActivity.getViewModel(activity)
                viewModel.togglePasswordDialog()
                // Because the task is launched in viewModelScope, it is cancelled if the view
                // model is cleared.
                viewModel.viewModelScope.launch {
                    RegisterActivityTask(viewModel, activity).invoke()
                }
            }
            1 -> RegisterActivity.getViewModel(activity).signInWithGoogle(activity, activity.secondResultLauncher)
            else -> {
                // Every kind besides 0 and 1 uses firstResultLauncher.
                RegisterActivity.getViewModel(activity).toggleTermsDialog()
                activity.viewModel.signInWithGoogle(activity, activity.firstResultLauncher)
            }
        }

    }

}
