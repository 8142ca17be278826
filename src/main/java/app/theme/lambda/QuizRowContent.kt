package app.theme.lambda

import androidx.compose.foundation.lazy.LazyListScope
import com.bellenor.diamonds.data.dto.quiz.QuizWarDto

// Content of the quiz LazyRow.
fun QuizRowContent(
    quizzes: List<QuizWarDto>,
    onItemClick: (QuizWarDto, String?) -> Unit,
): LazyListScope.() -> Unit = {
    items(
        count = quizzes.size,
        key = null,
        itemContent = QuizRowItems(quizzes, onItemClick),
    )
}
