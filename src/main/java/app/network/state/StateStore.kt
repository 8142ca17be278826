package app.network.state

import android.content.Context
import android.content.IntentSender

/** Starts Google sign-in: the intent to launch, or null when there is none. */
interface StateStore {
    suspend fun createSignInIntentSender(context: Context): IntentSender?
}
