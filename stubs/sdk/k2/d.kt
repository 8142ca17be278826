// Stand-in for the spin-wheel library (served only from JitPack, not here): the wheel's state,
// which turns the wheel a few rounds and stops it on a chosen segment, and the wheel itself, drawn
// as coloured segments with each segment's content at its middle and a pointer at the top.
package k2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

/** The wheel's state: [segments] equal segments, segment 0 under the pointer at rest. */
class d(val segments: Int) {
    val rotation = Animatable(0f)

    /** Turns the wheel three rounds and stops with [index] under the pointer; returns [index]. */
    suspend fun spinTo(index: Int, durationMillis: Int = 3000): Int {
        val sweep = 360f / segments
        val target = rotation.value - rotation.value % 360f + 3 * 360f + (360f - index * sweep - sweep / 2)
        rotation.animateTo(target, tween(durationMillis, easing = FastOutSlowInEasing))
        return index
    }
}

/** The wheel, [size] across, one colour per segment, [content] drawn at each segment's middle. */
@Composable
fun SpinWheel(state: d, size: Dp, colors: List<Color>, content: @Composable (Int) -> Unit) {
    val sweep = 360f / state.segments
    Box(Modifier.size(size), contentAlignment = Alignment.Center) {
        Box(Modifier.size(size).rotate(state.rotation.value), contentAlignment = Alignment.Center) {
            Canvas(Modifier.size(size)) {
                for (i in 0 until state.segments) {
                    drawArc(colors[i % colors.size], -90f + i * sweep, sweep, useCenter = true)
                }
            }
            for (i in 0 until state.segments) {
                val angle = Math.toRadians((-90.0 + i * sweep + sweep / 2))
                val radius = size / 3
                Box(Modifier.offset(radius * cos(angle).toFloat(), radius * sin(angle).toFloat())) {
                    Box(Modifier.rotate(i * sweep + sweep / 2)) { content(i) }
                }
            }
        }
        Canvas(Modifier.size(size)) {
            val top = Path().apply {
                moveTo(this@Canvas.size.width / 2 - 24f, 0f)
                lineTo(this@Canvas.size.width / 2 + 24f, 0f)
                lineTo(this@Canvas.size.width / 2, 48f)
                close()
            }
            drawPath(top, Color.White)
            drawCircle(Color.White, 24f, Offset(this.size.width / 2, this.size.height / 2))
        }
    }
}
