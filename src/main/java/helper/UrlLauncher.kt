package helper

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the server's web pages (terms, privacy, referral) from the application context. */
class UrlLauncher(private val context: Context) {
    fun openUrl(url: String) {
        // The application context has no task of its own, so the browser starts in a new one.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
