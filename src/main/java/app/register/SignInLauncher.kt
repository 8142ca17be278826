/*
 * Starts the One Tap sign-in UI by asking OneTapSignInHelper for an IntentSender and launching it
 * through the given launcher. An ApiException turns loading off, and its status message becomes a
 * localised string in two known cases or is shown as it is otherwise. Any other exception turns
 * loading off and shows its own message.
 */
package app.register

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel
import com.google.android.gms.common.api.ApiException
import app.network.requests.OneTapSignInHelper

internal suspend fun RegisterViewModel.SignInLauncher(
    viewModel: RegisterViewModel,
    activity: Activity,
    launcher: ActivityResultLauncher<IntentSenderRequest>
) {
    try {
        // If createSignInIntentSender returns null, the elvis return leaves the function without
        // launching anything.
        launcher.launch(
            IntentSenderRequest.Builder(
                (viewModel.sendOtpUseCase as OneTapSignInHelper).createSignInIntentSender(
                    activity.applicationContext
                ) ?: return
            ).build()
        )

    } catch (e: ApiException) {
        setLoading(value = false)

        // Matching uses the exact status text. Any other text goes to else, and a null text emits
        // nothing.
        when (e.status.statusMessage) {
            "User disabled the feature." ->
                viewModel.formValidator.emitMessage(viewModel.context.getString(R.string.user_disabled_the_feature))

            "Cannot find a matching credential." ->
                viewModel.formValidator.emitMessage(viewModel.context.getString(R.string.user_not_have_an_gmail_account))

            else -> e.status.statusMessage?.let {
                viewModel.formValidator.emitMessage(
                    it
                )
            }
        }

    } catch (e: Exception) {
        setLoading(value = false)
        e.message?.let { viewModel.formValidator.emitMessage(it) }
    }
}
