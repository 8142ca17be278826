package app.theme.lambda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bellenor.diamonds.data.dto.quiz.QuizWarDto

// Item content of the quiz row: one quiz item per index.
fun QuizRowItems(
    quizzes: List<QuizWarDto>,
    onItemClick: (QuizWarDto, String?) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val quiz = quizzes[index]
    QuizItems.QuizItem(
        name = quiz.name ?: "",
        image = quiz.image ?: "",
        reward = quiz.maxReward?.toFloat() ?: 0f,
        difficulty = quiz.difficulty ?: "",
        color = androidx.compose.ui.graphics.Color(
            android.graphics.Color.parseColor(quiz.color)
        ).copy(alpha = 0.7f).value.toLong(),
        onClick = { onItemClick(quiz, quiz.name) },
    )
}
