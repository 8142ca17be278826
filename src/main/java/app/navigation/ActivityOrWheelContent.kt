package app.navigation

import android.app.Activity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.bellenor.diamonds.R
import screens.Screens
import support.textSizeResource

/** Kind 0: the activity's profile screen; any other kind: a wheel segment's value. */
class ActivityOrWheelContent(private val captured: Any?, private val kind: Int) {

    /**
     * For kind 0, captured must be an Activity. For any other kind, it must be a State holding a
     * List of numbers, and [second] the segment's index.
     */
    @Composable
    operator fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> Screens.activityScreen(captured as Activity)
            else -> {
                val index = (second as Number).toInt()
                // The index must be inside the list, or get throws. Each value is truncated to
                // an Int before display, so 12.7 shows as "12".
                val text = ((((captured as State<*>).value as List<*>)[index]) as Number).toInt().toString()
                Text(text, color = Color.White, fontSize = textSizeResource(R.dimen._24dp), fontWeight = FontWeight.Bold)
            }
        }
    }
}
