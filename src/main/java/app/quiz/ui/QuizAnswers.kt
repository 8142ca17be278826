package app.quiz.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.SharedScreenContent
import com.bellenor.diamonds.data.dto.quiz.QuizDto
import com.bellenor.diamonds.ui.screens.quiz.QuizActivity

/**
 * One row per answer of the current question, in a fixed order that does not give the right one
 * away; the chosen one is outlined. Answering is off while [paused].
 */
fun LazyListScope.outlinedButtonMode(q: State<QuizDto?>, paused: State<Boolean>, activity: QuizActivity) {
    val quiz = q.value
    val answers = (quiz?.incorrectAnswers.orEmpty() + quiz?.correctAnswer).filterNotNull().sorted()
    items(answers) { answer ->
        val viewModel = activity.getViewModel()
        val chosen = viewModel.answerFlow.collectAsState().value == answer
        OutlinedButton(
            onClick = { viewModel.answerState.value = answer },
            modifier = Modifier.fillMaxWidth(),
            enabled = !paused.value,
            border = BorderStroke(if (chosen) 3.dp else 1.dp, MaterialTheme.colorScheme.primary),
        ) { Text(answer) }
    }
}

/** The next button's label: Next, or Submit on the last question. */
@Composable
fun RowScope.quizIntent(q: State<QuizDto?>, quizzes: State<List<QuizDto>>) =
    SharedScreenContent(6, q, quizzes).renderNavigationItems(this, currentComposer, 0)
