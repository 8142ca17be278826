package app.match.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import support.textSizeResource

/** The card's text sizes: a dimen read as sp, as the app's other screens do. */
@Composable
internal fun spResource(id: Int) = textSizeResource(id)

/** The count down or result text that ResultCountdownCoroutine keeps. */
internal fun remainingTimeText(tick: MutableState<*>) = tick.value.toString()
