package app.theme.lambda

import androidx.compose.runtime.Composable
import components.ConfirmDialog

// Calls ConfirmDialog again with the arguments it was first composed with.
class DiamondCardLambda(
    private val firstText: String,
    private val secondText: String,
    private val weight: Float,
    private val label: String,
    private val colorA: Long,
    private val colorB: Long,
    private val content: (() -> Unit)?,
) {
    /**
     * Forwards every stored argument unchanged, including a null content, so ConfirmDialog gets
     * the same values on each call.
     */
    @Composable
    operator fun invoke() = ConfirmDialog(firstText, secondText, weight, label, colorA, colorB, content)
}
