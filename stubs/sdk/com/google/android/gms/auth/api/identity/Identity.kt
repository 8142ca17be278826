// Stand-in for Google Identity (One Tap sign-in): no sign-in service can be reached here. The app's
// own code builds its sign-in client and requests; beginning a sign-in fails as it does on a device
// without the service.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context): SignInClient = SignInClient(context)
}

class SignInClient(val context: Context) {
    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> =
        Tasks.forException(IllegalStateException(UNAVAILABLE))

    fun getSignInCredentialFromIntent(intent: Intent?): SignInCredential = throw IllegalStateException(UNAVAILABLE)

    private companion object {
        const val UNAVAILABLE = "Google sign-in is not available on this device"
    }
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
