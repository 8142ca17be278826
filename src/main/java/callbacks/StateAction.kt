package callbacks

import android.content.Intent
import androidx.compose.runtime.State
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.share.ShareActivity

/** Kind 7: shares the text in [state] (the app's link with the invite code) through the chooser. */
class StateAction(private val kind: Int, private val activity: ShareActivity, private val state: State<*>) : () -> Unit {
    override fun invoke() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, state.value.toString())
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_invite_code_link)))
    }
}
