package app.theme.lambda

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a card's background behind its content: its colour ([color], a Color or a packed Color
 * value), and two lighter circles over the corners; kind 0 is the category card, 1 the quiz row.
 */
class BackgroundCirclesLambda(private val color: Any, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawRect(color as? Color ?: Color((color as Long).toULong()))
        val circle = Color.White.copy(alpha = 0.15f)
        drawCircle(circle, radius = size.minDimension / 2, center = Offset(size.width, 0f))
        drawCircle(circle, radius = size.minDimension / 3, center = Offset(0f, size.height))
    }
}
