package app.network

import android.os.CountDownTimer
import kotlinx.coroutines.channels.SendChannel

/** One tick of a countdown: its phase, the milliseconds left, and whether it has ended. */
data class CountdownState(val phase: Int, val remaining: Long, val finished: Boolean)

/** A countdown that sends a state each second, then its end, to the flow. */
class CountdownTick(totalTime: Long, private val phase: Int, private val flow: SendChannel<CountdownState>) :
    CountDownTimer(totalTime, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        flow.trySend(CountdownState(phase, millisUntilFinished, false))
    }

    override fun onFinish() {
        flow.trySend(CountdownState(phase, 0L, true))
        flow.close()
    }

    fun stopTimer() = cancel()
}
