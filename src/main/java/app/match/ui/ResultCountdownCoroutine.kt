/*
 * Fills a text state with a seconds countdown or a result label when run as a suspending block,
 * and may set a shared color holder. Mode 0 counts down to the room's liveTime, mode 1 to its
 * resultTime, and any other mode shows the winner or loser string.
 */
package app.match.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import theme.WinnerColor
import timer.countdownFlow

class ResultCountdownCoroutine(
  private val timerType: Int,
  private val gameRoom: GameRoomDto,
  private val resultColor: Ref.LongRef,
  private val context: Context,
  private val timerText: MutableState<String>
) : (suspend (CoroutineScope) -> Unit) {
  override suspend fun invoke(scope: CoroutineScope) {
    // Set first, so a missing or already passed time leaves "0s" rather than an older value.
    timerText.value = "0s"
    when (timerType) {
      0 -> {
        // The remaining milliseconds go to countdownFlow, and collect suspends this block until
        // that flow completes, writing each emitted second, e.g. 3 becomes "3s".
        if (gameRoom.liveTime != null && gameRoom.liveTime!! > Date().time) {
          val remaining = gameRoom.liveTime!! - Date().time
          countdownFlow(remaining).collect { seconds ->
            timerText.value = "${seconds}s"
          }
        }
      }
      1 -> {
        if (gameRoom.resultTime != null && gameRoom.resultTime!! > Date().time) {
          val remaining = gameRoom.resultTime!! - Date().time
          countdownFlow(remaining).collect { seconds ->
            timerText.value = "${seconds}s"
          }
        }
      }
      else -> {
        val text = if (gameRoom.isWinner == true) {
          // Only a winner changes the color holder; a loser leaves whatever value it held before.
          resultColor.element = WinnerColor
          context.getString(R.string.winner)
        } else {
          context.getString(R.string.loser)
        }
        timerText.value = text
      }
    }
  }
}
