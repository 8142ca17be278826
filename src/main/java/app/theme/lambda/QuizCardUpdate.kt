package app.theme.lambda

import androidx.compose.runtime.Composable

// Recomposes the quiz card with the same arguments.
fun QuizCardUpdate(
    name: String,
    reward: Float,
    image: String,
    color: Long,
    textColor: Long,
    onClick: () -> Unit,
): @Composable () -> Unit = {
    QuizItems.QuizCard(name, reward, image, color, textColor, onClick)
}
