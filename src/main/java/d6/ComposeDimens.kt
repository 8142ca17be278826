package d6

import androidx.compose.runtime.Composable
import support.textSizeResource

/** The cards' text sizes: a dimen read as sp, as the app's other screens do. */
object ComposeDimens {
    @Composable
    fun textSize(id: Int) = textSizeResource(id)
}
