package app.ui.marker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Recomposes ArcMarker with the captured arguments
class ArcMarkerComposable(
    private val modifier: Modifier,
    private val angle: Float,
    private val segments: Int,
    private val radius: Float,
    private val color: Long,
    private val spacing: Float,
    private val content: @Composable BoxScope.() -> Unit
) : ((Composer, Int) -> Unit) {
    /**
     * Runs ArcMarker with the given composer and `changed` bits; the arguments are passed unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments after `modifier` are positional, so their order must match the parameter order
        // of ArcMarker.
        val marker: @Composable () -> Unit = { ArcMarker(modifier = modifier, angle, segments, radius, color, spacing, content) }
        @Suppress("UNCHECKED_CAST")
        (marker as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
