// Stand-in for Google Identity (One Tap sign-in): no sign-in service can be reached here. It only
// lets the app's own code build its sign-in client.
package com.google.android.gms.auth.api.identity

import android.content.Context

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context): SignInClient = SignInClient(context)
}

class SignInClient(val context: Context)
