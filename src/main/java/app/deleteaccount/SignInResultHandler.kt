/*
 * Reads the one-tap sign-in credential from the returned intent and accepts it only when its id
 * equals the current user's email, then opens the password dialog and stores the credential;
 * otherwise it emits an error message. Loading is cleared on every path.
 */
package app.deleteaccount

import android.app.Activity
import android.content.Intent
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel
import kotlinx.coroutines.flow.update
import app.deleteaccount.CoroutineUtils.setLoading

suspend fun  handleSignInResult(viewModel:DeleteAccountViewModel,intent:Intent,activity:Activity){
    try{
        val idTokenCredential =viewModel.oneTapSignInHelper.oneTapClient.getSignInCredentialFromIntent(intent)
        // A null user or email never matches, so the credential is rejected.
        if (idTokenCredential.id != viewModel.user.value?.email){
            viewModel.messenger.emitMessage(viewModel.application.getString(R.string.you_are_providing_wrong_id))
        }
        else{
            viewModel.togglePasswordDialog()
            viewModel.signInCredential.update {idTokenCredential}
        }
        setLoading(viewModel,false)
    }catch (e:Exception){
        setLoading(viewModel,false)
        viewModel.messenger.emitMessage(activity.getString(R.string.failed_to_proceed))
    }

}
