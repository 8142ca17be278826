package app.settings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import com.safedk.android.utils.Logger

/**
 * Starts the in-app review flow; if that fails, opens [url], or [fallbackUrl]
 * when no app can handle [url].
 */
class OpenUrlCoroutine(
    private val activity: Activity,
    private val url: String,
    private val fallbackUrl: String
) {
    suspend operator fun invoke() {
        try {
            // Any failure of the review request or launch drops through to opening the url
            // directly.
            val reviewManager = ReviewManagerFactory.create(activity.applicationContext)
            val reviewInfo = reviewManager.requestReview()
            reviewManager.launchReview(activity, reviewInfo)
        } catch (e: Exception) {
            try {
                activity.startActivitySafe(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (notFound: ActivityNotFoundException) {
                activity.startActivitySafe(Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)))
            }
        }
    }
}

private fun Activity.startActivitySafe(intent: Intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
    startActivity(intent)
}
