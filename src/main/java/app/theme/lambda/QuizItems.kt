package app.theme.lambda

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The quiz wars' row item: the quiz's card (DiamondCardContent) on its colour, [color] packed as Color.value is. */
object QuizItems {
    @Composable
    fun QuizItem(name: String, image: String, reward: Float, difficulty: String, color: Long, onClick: () -> Unit) =
        Card(onClick = onClick, modifier = Modifier.width(280.dp).height(120.dp)) {
            DiamondCardContent(Color(color.toULong()), image, name, difficulty, reward)(this)
        }
}
