package app.match.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import java.util.Date
import support.textSizeResource

/** The card's text sizes: a dimen read as sp, as the app's other screens do. */
@Composable
internal fun spResource(id: Int) = textSizeResource(id)

/** The count down or result text that ResultCountdownCoroutine keeps. */
internal fun remainingTimeText(tick: MutableState<*>) = tick.value.toString()

/**
 * Which count down a room shows, by its times: 0 to its live time, 1 to its result time, 2 once
 * completed (its result), as ResultCountdownCoroutine and RoomCountdownJob take their modes.
 */
internal fun roomTimerMode(room: GameRoomDto, now: Long = Date().time) =
    if (now < (room.liveTime ?: 0L)) 0 else if (now < (room.resultTime ?: 0L)) 1 else 2
