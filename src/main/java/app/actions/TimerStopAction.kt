package app.actions

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.deleteaccount.SignInIntentLauncher
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountActivity
import kotlinx.coroutines.launch
import com.bellenor.diamonds.ui.screens.splash.StartActivity

/**
 * A screen's click action, chosen by kind. Kind 6 confirms account deletion with Google sign-in;
 * kind 13 opens the app's store page from the splash's update dialog.
 */
class TimerStopAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> {
                val activity = target as DeleteAccountActivity
                activity.viewModel.confirmDialog.value = false
                activity.lifecycleScope.launch {
                    SignInIntentLauncher(activity.viewModel, activity, activity.confirmLauncher)
                }
            }
            13 -> {
                val activity = target as StartActivity
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                )
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
