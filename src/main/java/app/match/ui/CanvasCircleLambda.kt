/*
 * Draws a filled oval in one color at the draw scope's origin, sized by the width and height
 * converted from Dp to pixels with the scope's density.
 */
package app.match.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class CanvasCircleLambda(
  private val width: Dp,
  private val height: Dp,
  private val itemColor: Color
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    val ovalSize = Size(with(scope) { width.toPx() }, with(scope) { height.toPx() })
    scope.drawOval(color = itemColor, size = ovalSize)
  }
}
