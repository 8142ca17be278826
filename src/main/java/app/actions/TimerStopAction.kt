package app.actions

import android.content.Intent
import android.net.Uri
import com.bellenor.diamonds.ui.screens.splash.StartActivity

/**
 * A screen's click action, chosen by kind. Kind 13 opens the app's store page from the splash's
 * update dialog.
 */
class TimerStopAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> {
                val activity = target as StartActivity
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                )
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
