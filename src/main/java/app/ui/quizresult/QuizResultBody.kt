package app.ui.quizresult

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import animation.CompositionResult
import app.quiz.ComposableScreen
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultActivity

/** Spacings of the result screen. */
object Dimens {
    val None = 0.dp
}

/** The result: the player's name, the reward, right and wrong answers, and the claim button. */
@Composable
fun QuizResultBody(
    activity: QuizResultActivity,
    result: State<*>,
    cup: CompositionResult,
    hurray: CompositionResult,
    isLoading: State<Boolean>,
) = ComposableScreen(activity, result as MutableState<*>, cup, hurray, isLoading as MutableState<*>)(PaddingValues(0.dp))
