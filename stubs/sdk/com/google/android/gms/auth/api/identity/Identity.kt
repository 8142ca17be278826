// Stand-in for Google Identity (One Tap sign-in): no sign-in service can be reached here. Beginning a
// sign-in succeeds with a pending intent that stands for the account picker; the picker's result
// (AccountPicker.result) carries a stand-in Google account, whose e-mail and display name are the
// run's settings diamonds.google.email and diamonds.google.name, and getSignInCredentialFromIntent
// reads the credential back from that result.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context): SignInClient = SignInClient(context)
}

class SignInClient(val context: Context) {
    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        val picker = Intent(AccountPicker.ACTION).setPackage(context.packageName)
        return Tasks.forResult(BeginSignInResult(PendingIntent.getActivity(context, 0, picker, PendingIntent.FLAG_IMMUTABLE)))
    }

    fun getSignInCredentialFromIntent(intent: Intent?): SignInCredential {
        val email = intent?.getStringExtra(AccountPicker.EMAIL) ?: throw IllegalStateException("No account was picked")
        val name = intent.getStringExtra(AccountPicker.NAME)
        return SignInCredential(email, "stand-in-id-token:$email", name, Uri.parse("https://example.com/avatar.png"))
    }
}

/** The account picker's stand-in: the account it hands back when the user picks one. */
object AccountPicker {
    const val ACTION = "com.google.android.gms.auth.api.identity.PICK_ACCOUNT"
    const val EMAIL = "email"
    const val NAME = "display_name"

    @JvmStatic
    fun result(): Intent = Intent()
        .putExtra(EMAIL, System.getProperty("diamonds.google.email", "player@example.com"))
        .putExtra(NAME, System.getProperty("diamonds.google.name", "Player"))
}

class BeginSignInResult(val pendingIntent: PendingIntent)

class BeginSignInRequest private constructor() {
    class Builder {
        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions) = this
        fun setAutoSelectEnabled(enabled: Boolean) = this
        fun build() = BeginSignInRequest()
    }

    class GoogleIdTokenRequestOptions private constructor() {
        class Builder {
            fun setSupported(supported: Boolean) = this
            fun setServerClientId(id: String) = this
            fun setFilterByAuthorizedAccounts(filter: Boolean) = this
            fun build() = GoogleIdTokenRequestOptions()
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }
}

class SignInCredential(
    val id: String,
    val googleIdToken: String?,
    val displayName: String? = null,
    val profilePictureUri: android.net.Uri? = null,
)
