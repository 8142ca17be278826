package app.deleteaccount

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import b4.CoroutineUtils
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel
import app.network.requests.OneTapSignInHelper

suspend fun SignInIntentLauncher(this_SignInIntentLauncher: DeleteAccountViewModel, activity: Activity, launcher: ActivityResultLauncher<IntentSenderRequest>) {
    try {
        CoroutineUtils.setLoading(this_SignInIntentLauncher, true)
        // A null sender clears loading and returns early.
        val result = (this_SignInIntentLauncher.stateStore as OneTapSignInHelper).createSignInIntentSender(activity)
            ?: return CoroutineUtils.setLoading(this_SignInIntentLauncher, false)
        launcher.launch(IntentSenderRequest.Builder(result).build())
        // Loading is cleared once the sign-in UI is launched, and the result is handled later by
        // ResultHandler.
        CoroutineUtils.setLoading(this_SignInIntentLauncher, false)

    } catch (e: Exception) {
        CoroutineUtils.setLoading(this_SignInIntentLauncher, false)
        // An exception without a message only resets loading and shows nothing to the user.
        e.message?.let { this_SignInIntentLauncher.messenger.emitMessage(it) }
    }
}
