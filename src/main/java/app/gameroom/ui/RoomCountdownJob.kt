/*
 * Drives a countdown text for a game room through a MutableState, counting toward either the
 * room's live time or its result time. run resets the text to "0s" and, if the chosen timestamp is
 * still ahead, collects a once-per-second flow and writes the remaining whole seconds, suspending
 * until it ends.
 */
package app.gameroom.ui

import androidx.compose.runtime.MutableState
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import java.util.Date

class RoomCountdownJob(
    private val mode: Int,
    private val room: GameRoomDto,
    private val timerState: MutableState<String>
) {
    suspend fun run() {
        timerState.value = "0s"
        when (mode) {
            0 -> {
                // A null or past timestamp skips the countdown and leaves "0s". For a liveTime
                // 5,500 ms ahead, the values 5500, 4500 … 500 display as 5s down to 0s.
                room.liveTime?.takeIf { it > Date().time }?.let { liveTime ->
                    val liveDiff = liveTime - Date().time
                    countdown(liveDiff).collectLatest { remaining ->
                        timerState.value = "${remaining / 1000}s"
                    }
                }
            }
            1 -> {
                room.resultTime?.takeIf { it > Date().time }?.let { resultTime ->
                    val resultDiff = resultTime - Date().time
                    countdown(resultDiff).collectLatest { remaining ->
                        timerState.value = "${remaining / 1000}s"
                    }
                }
            }
            else -> {
                // Any mode other than 0 or 1 shows "Completed" at once.
                timerState.value = "Completed"
            }
        }
    }

    // Emits the remaining milliseconds once per second until the target time is reached
    private fun countdown(timeMillis: Long) = flow {
        var remaining = timeMillis
        // The loop stops once remaining reaches zero or below, so the last emitted value is
        // between 1 and 1000 ms.
        while (remaining > 0) {
            emit(remaining)
            delay(1000L)
            remaining -= 1000L
        }
    }
}
