/*
 * Serves as one activity-result callback class for two launchers, casting both the result and the
 * activity to the types the chosen mode expects. Mode 0 acts only on RESULT_OK, turning on loading
 * in the delete-account view model and handing the returned intent to handleSignInResult inside
 * the view model scope. The other mode shows a short toast only when permission is denied.
 */
package app.deleteaccount

import android.app.Activity
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountActivity
import com.bellenor.diamonds.ui.screens.main.MainActivity
import kotlinx.coroutines.launch

// Mode 0 handles the sign-in intent result, any other mode the notification permission result.
class ResultHandler(
    private val activity: ComponentActivity,
    private val mode: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (mode) {
            0 -> {
                val res = result as ActivityResult
                if (res.resultCode == Activity.RESULT_OK) {
                    val da = activity as DeleteAccountActivity
                    val vm = da.viewModel
                    // Loading is turned on before the coroutine starts, so the spinner shows while
                    // handleSignInResult runs.
                    CoroutineUtils.setLoading(vm, true)
                    vm.viewModelScope.launch {
                        // The non-null assertion throws if an OK result carries no intent.
                        handleSignInResult(vm, res.data!!, da)
                    }
                }
            }

            else -> {
                val granted = result as Boolean
                if (!granted) {
                    // This mode expects a MainActivity; any other activity fails the cast.
                    val ma = activity as MainActivity
                    Toast.makeText(
                        ma,
                        ma.getString(R.string.notification_permission_required),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
