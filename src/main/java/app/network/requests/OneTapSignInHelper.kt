/*
 * Builds a One Tap request for Google ID tokens and returns the IntentSender that launches the
 * sign-in UI, or null when none comes back.
 */
package app.network.requests

import android.content.Context
import android.content.IntentSender
import app.network.state.StateStore
import com.bellenor.diamonds.R
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.SignInClient
import kotlinx.coroutines.tasks.await

class OneTapSignInHelper(val oneTapClient: SignInClient) : StateStore {

    override suspend fun createSignInIntentSender(context: Context): IntentSender? {
        // Every account on the device is offered, not only ones that signed in before. The server
        // client id from resources lets the token be issued for the backend.
        val signInRequest = BeginSignInRequest.Builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(context.getString(R.string.default_web_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build(),
            )
            .setAutoSelectEnabled(true)
            .build()

        // await suspends until the task finishes and rethrows its failure.
        val result: BeginSignInResult? = oneTapClient.beginSignIn(signInRequest).await()
        return result?.pendingIntent?.intentSender
    }
}
