package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bellenor.diamonds.ui.screens.share.ShareActivity

/** A launch action by kind: 1 closes the screen it is on, 2 opens the invite (share) screen. */
class ActivityLauncher(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        1 -> (context as Activity).finish()
        else -> context.startActivity(Intent(context, ShareActivity::class.java))
    }
}
