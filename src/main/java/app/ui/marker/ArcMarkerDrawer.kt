/*
 * Draws a color-filled triangular marker with rounded corners, pointing down, centered on the
 * midpoint of the draw area's top edge. Each draw builds a square of side twice the radius around
 * that point and fits the triangle inside it. It then picks a small tilt from where the angle
 * falls within its segment and draws the outline rotated by that tilt about the same point. The
 * canvas is saved before the rotation and restored after it, so the tilt does not carry over to
 * later drawing.
 */
package app.ui.marker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.max

class ArcMarkerDrawer(
    private val radius: Dp,
    private val angle: Float,
    private val segmentCount: Int,
    private val color: Color
) : ((DrawScope) -> Unit) {
    override fun invoke(drawScope: DrawScope) {
        val size = drawScope.size.minDimension
        val center = drawScope.center
        // Shifting the center up by half the smaller side puts the anchor on the top edge, not at
        // the middle of the area.
        val offset = -size / 2
        val translatedCenter = center + Offset(0f, offset)

        // Converts the Dp radius with the scope's density; for a radius of 10px the bounding
        // square spans 20px on each side.
        val markerRadius = with(drawScope) { radius.toPx() }
        val left = translatedCenter.x - markerRadius
        val top = translatedCenter.y - markerRadius
        val right = translatedCenter.x + markerRadius
        val bottom = translatedCenter.y + markerRadius

        val boundingRect = Rect(left, top, right, bottom)

        // The triangle runs from the bottom middle to the top right, then the top left, and
        // closes, so its tip points down.
        val path = Path().apply {
            moveTo(Offset(left + (right - left) / 2, bottom).x, Offset(left + (right - left) / 2, bottom).y)
            lineTo(Offset(right, top).x, Offset(right, top).y)
            lineTo(boundingRect.topLeft.x, boundingRect.topLeft.y)
            close()
        }
        val angleInDegree = angle
        val startAngle = 360f/segmentCount
        // With 6 segments, startAngle is 60 and 6%4 is 2, so the offset is 60*2/4 = 30 degrees;
        // with 4 or 8 segments it is 0.
        val roundedSpacing = startAngle * (segmentCount%4) / 4
        // fractional part of the marker's position within its segment, used for a small rotation correction
        val angleOfWholeSquare = (angleInDegree - roundedSpacing)/360f%1f*segmentCount%1f
        // Fractions just above 0 (0.001 to 0.010) map to -5 down to -45 in 5-degree steps,
        // fractions from 0.958 to 1 map to -5 through -45 in 2-degree steps, and every other value
        // gives 0. For example, with 4 segments an angle of 90.5 gives 90.5/360*4 = 1.00556,
        // fraction 0.00556, so the tilt is -25. An angle of 89.5 gives 0.99444, so the tilt is
        // -41. With zero segments the fraction is NaN, every comparison fails and the tilt is 0.
        val extraAngleDegree: Float = if((angleOfWholeSquare%90f) > 0.001f && (angleOfWholeSquare%90f) < 0.002f){-5f}
        else if((angleOfWholeSquare%90f) > 0.002f && (angleOfWholeSquare%90f) < 0.003f){-10f}
        else if((angleOfWholeSquare%90f) > 0.003f && (angleOfWholeSquare%90f) < 0.004f){-15f}
        else if((angleOfWholeSquare%90f) > 0.004f && (angleOfWholeSquare%90f) < 0.005f){-20f}
        else if((angleOfWholeSquare%90f) > 0.005f && (angleOfWholeSquare%90f) < 0.006f){-25f}
        else if((angleOfWholeSquare%90f) > 0.006f && (angleOfWholeSquare%90f) < 0.007f){-30f}
        else if((angleOfWholeSquare%90f) > 0.007f && (angleOfWholeSquare%90f) < 0.008f){-35f}
        else if((angleOfWholeSquare%90f) > 0.008f && (angleOfWholeSquare%90f) < 0.009f){-40f}
        else if((angleOfWholeSquare%90f) > 0.009f && (angleOfWholeSquare%90f) < 0.010f){-45f}
        else if((angleOfWholeSquare%90f) > 0.998f && (angleOfWholeSquare%90f) < 1){-45f}
        else if((angleOfWholeSquare%90f) > 0.996f && (angleOfWholeSquare%90f) < 0.998f){-43f}
        else if((angleOfWholeSquare%90f) > 0.994f && (angleOfWholeSquare%90f) < 0.996f){-41f}
        else if((angleOfWholeSquare%90f) > 0.992f && (angleOfWholeSquare%90f) < 0.994f){-39f}
        else if((angleOfWholeSquare%90f) > 0.990f && (angleOfWholeSquare%90f) < 0.992f){-37f}
        else if((angleOfWholeSquare%90f) > 0.988f && (angleOfWholeSquare%90f) < 0.990f){-35f}
        else if((angleOfWholeSquare%90f) > 0.986f && (angleOfWholeSquare%90f) < 0.988f){-33f}
        else if((angleOfWholeSquare%90f) > 0.984f && (angleOfWholeSquare%90f) < 0.986f){-31f}
        else if((angleOfWholeSquare%90f) > 0.982f && (angleOfWholeSquare%90f) < 0.984f){-29f}
        else if((angleOfWholeSquare%90f) > 0.980f && (angleOfWholeSquare%90f) < 0.982f){-27f}
        else if((angleOfWholeSquare%90f) > 0.978f && (angleOfWholeSquare%90f) < 0.980f){-25f}
        else if((angleOfWholeSquare%90f) > 0.976f && (angleOfWholeSquare%90f) < 0.978f){-23f}
        else if((angleOfWholeSquare%90f) > 0.974f && (angleOfWholeSquare%90f) < 0.976f){-21f}
        else if((angleOfWholeSquare%90f) > 0.972f && (angleOfWholeSquare%90f) < 0.974f){-19f}
        else if((angleOfWholeSquare%90f) > 0.970f && (angleOfWholeSquare%90f) < 0.972f){-17f}
        else if((angleOfWholeSquare%90f) > 0.968f && (angleOfWholeSquare%90f) < 0.970f){-15f}
        else if((angleOfWholeSquare%90f) > 0.966f && (angleOfWholeSquare%90f) < 0.968f){-13f}
        else if((angleOfWholeSquare%90f) > 0.964f && (angleOfWholeSquare%90f) < 0.966f){-11f}
        else if((angleOfWholeSquare%90f) > 0.962f && (angleOfWholeSquare%90f) < 0.964f){-9f}
        else if((angleOfWholeSquare%90f) > 0.960f && (angleOfWholeSquare%90f) < 0.962f){-7f}
        else if((angleOfWholeSquare%90f) > 0.958f && (angleOfWholeSquare%90f) < 0.960f){-5f}
        else 0f

        val pivot = drawScope.center + Offset(0f, offset)
        val squareSizeInPix = drawScope.drawContext.size
        // The save must come before the rotate, so that restore undoes exactly this rotation.
        drawScope.drawContext.canvas.save()
        drawScope.drawContext.transform.rotate(extraAngleDegree, pivot)

        drawScope.drawContext.canvas.drawOutline(
            Outline.Generic(path),
            Paint().apply {
                color = this@ArcMarkerDrawer.color
                // The corner radius is a fifth of the square's side; with a 20px side the corners
                // are rounded by 4px.
                pathEffect = PathEffect.cornerPathEffect(max(abs(right - left), abs(bottom - top)) / 5)
            }
        )
        // Undoes the rotation so that later drawing in the same scope is not tilted.
        drawScope.drawContext.canvas.restore()
        //restore the previous draw size
        drawScope.drawContext.size = squareSizeInPix
    }
}
