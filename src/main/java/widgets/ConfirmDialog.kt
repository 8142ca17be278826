package widgets

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.lambda.QuizCardContent

/** The quiz category grid's card. */
object ConfirmDialog {
    /** A category: its picture, title and the diamonds it can earn, on [color] (QuizCardContent). */
    @Composable
    fun CategoryCard(imageUrl: String, rewards: Float, title: String, color: Color, onClick: () -> Unit) =
        Card(onClick = onClick, modifier = Modifier.aspectRatio(0.9f), content = QuizCardContent(color.value.toLong(), imageUrl, title, rewards))
}
