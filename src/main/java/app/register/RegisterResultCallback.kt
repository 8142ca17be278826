/*
 * Handles the results of activity launches: when the result code is RESULT_OK, it takes the
 * returned intent and, in the view model scope, passes it to SignInIntentHandler for kind 0 or to
 * SignInResultHandler for any other kind. Any other result code clears loading through
 * CoroutineUtils.setLoading. onActivityResult only casts and forwards, so both paths go through
 * handleResult.
 */
package app.register

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.util.CoroutineUtils
import com.bellenor.diamonds.ui.screens.register.RegisterActivity
import kotlinx.coroutines.launch

class RegisterResultCallback(private val activity: RegisterActivity, private val kind: Int) : ActivityResultCallback<Any> {

    /**
     * The cast throws if this callback is registered for a result type other than ActivityResult.
     */
    override fun onActivityResult(result: Any) {
        handleResult(result as ActivityResult)
    }

    /**
     * Callable directly with an ActivityResult; the two branches differ only in which view model
     * handler receives the intent.
     */
    fun handleResult(result: ActivityResult) {
        // Kind 0 handles results for ActivityResultTask and any other kind for
        // SecondActivityResultTask.
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = RegisterActivity.getViewModel(activity)
                    val t = result.data
                    viewModel.viewModelScope.launch {
                        // The !! makes a RESULT_OK result that carries no intent throw inside the
                        // launched coroutine rather than here.
                        viewModel.SignInIntentHandler(viewModel, t!!)
                    }
                } else CoroutineUtils.setLoading(RegisterActivity.getViewModel(activity), false)
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = RegisterActivity.getViewModel(activity)
                    val t = result.data
                    viewModel.viewModelScope.launch {
                        viewModel.SignInResultHandler(viewModel, t!!)
                    }
                } else CoroutineUtils.setLoading(RegisterActivity.getViewModel(activity), false)
            }
        }
    }

}
