/*
 * Starts the one-tap sign-in flow: it turns on loading, asks the helper for an IntentSender and
 * launches it through the given launcher, turning loading off on each exit path.
 */
package app.deleteaccount

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel

suspend fun SignInIntentLauncher(viewModel: DeleteAccountViewModel, activity: Activity, launcher: ActivityResultLauncher<IntentSenderRequest>) {
    try {
        CoroutineUtils.setLoading(viewModel, true)
        // A null sender clears loading and returns early.
        val result = viewModel.oneTapSignInHelper.createSignInIntentSender(activity)
            ?: return CoroutineUtils.setLoading(viewModel, false)
        launcher.launch(IntentSenderRequest.Builder(result).build())
        // Loading turns off as soon as the request is launched, not when its result comes back.
        CoroutineUtils.setLoading(viewModel, false)

    } catch (e: Exception) {
        CoroutineUtils.setLoading(viewModel, false)
        // An exception with a null message produces no user-visible message.
        e.message?.let { viewModel.messenger.emitMessage(it) }
    }
}
