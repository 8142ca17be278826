/*
 * Lays out the quiz question page: a row of progress slots, one per quiz and coloured by its
 * result, a heading, the current question in a tinted rounded box, a countdown ring, the answer
 * list and a bottom button. Every input arrives as a Compose State holder and is read here, so
 * changes to them recompose this layout rather than the caller. The answer rows and the button
 * label come from outlinedButtonMode and quizIntent, which are given the same question state. The
 * button calls activity.onNextClick and screens its touches through NonStylusTouchFilter2.
 */
package app.quiz.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.ui.components.dimens
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.quiz.QuizDto
import com.bellenor.diamonds.ui.screens.quiz.QuizActivity
import composables.ScreenParts

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun QuizBody(states: State<Boolean>, quizzes: State<List<QuizDto>>, q: State<QuizDto?>, color: Color, progress: State<Float>, visible: State<Boolean>, activity: QuizActivity, values: PaddingValues) {
    // Nothing is composed while states holds true; the whole page appears only when it is false.
    if (!states.value) {
        Box(modifier = Modifier.fillMaxSize().padding(values)) {
            Column(modifier = Modifier.fillMaxSize().padding(dimensionResource(id = R.dimen._16dp))) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen._2dp)),
                ) {
                    // One slot per entry in list order, each keyed on serialNumber so its
                    // composition follows the quiz rather than its position; with weight 1f each
                    // slot gets an equal share, so 10 quizzes give each a tenth of the row width
                    // after the 2dp gaps.
                    quizzes.value.forEach { quiz ->
                        key(quiz.serialNumber) {
                            // A null isAttempted counts as not attempted and gives paletteColor62;
                            // once attempted, isRight true gives paletteColor59, while false or
                            // null gives paletteColor60.
                            val slotColor = if (quiz.isAttempted == true) {
                                if (quiz.isRight == true) AppColors.paletteColor59 else AppColors.paletteColor60
                            } else {
                                AppColors.paletteColor62
                            }
                            // Clip is applied before background so the 3dp bar is painted with
                            // rounded ends.
                            Spacer(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .height(dimensionResource(id = R.dimen._3dp))
                                    .weight(1f)
                                    .background(slotColor),
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._24dp)))

                Text(
                    text = stringResource(id = R.string.question),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = R.dimen._24dp.dimens(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._16dp)))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                            RoundedCornerShape(dimensionResource(id = R.dimen._16dp)),
                        )
                        .padding(dimensionResource(id = R.dimen._16dp)),
                ) {
                    // Shows N/A when no current question is set.
                    Text(
                        text = q.value?.question ?: "N/A",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = R.dimen._16dp.dimens(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._16dp)))
                // Countdown indicator with a maximum of 60 and a faded track in the same color
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The progress value is passed unscaled, so it must already be in the same
                    // units as the 60f maximum.
                    ScreenParts.TimerRing(Modifier, progress.value, 60f, color, color.copy(alpha = 0.2f))
                }
                // weight(1f) gives this column the height left over after the fixed parts above
                // and the button below. Arrangement.Bottom keeps a short answer list next to the
                // button.
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._16dp)))
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = dimensionResource(id = R.dimen._16dp)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen._8dp)),
                    ) {
                        // The answer items are added by outlinedButtonMode from the current
                        // question, the visible flag and the activity.
                        outlinedButtonMode(q, visible, activity)
                    }
                }

                // NonStylusTouchFilter2 returns true, consuming the event, when the first
                // pointer's tool type is not a finger. Finger touches return false and reach the
                // button's click handling.
                Button(
                    onClick = { activity.onNextClick() },
                    modifier = Modifier.fillMaxWidth().pointerInteropFilter(onTouchEvent = NonStylusTouchFilter2),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen._8dp)),
                ) {
                    // The label is produced by quizIntent from the current question and the full
                    // quiz list.
                    quizIntent(q, quizzes)
                }
            }
        }
    }
}
