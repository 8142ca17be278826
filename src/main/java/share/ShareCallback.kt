/*
 * Copies the user's promo code to the clipboard and then raises the view model's copied flag,
 * which the button label reads.
 */
package share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.bellenor.diamonds.ui.screens.share.ShareViewModel

/** Puts the invite code on the clipboard. */
class ShareCallback(private val viewModel: ShareViewModel) : () -> Unit {
    override fun invoke() {
        // With no user, referral or code it returns early, so nothing is copied and copied keeps
        // its value.
        val code = viewModel.user.value?.referral?.promoCode ?: return
        val clipboard = viewModel.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("invite code", code))
        viewModel.copied.value = true
    }
}
