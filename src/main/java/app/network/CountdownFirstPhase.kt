/*
 * Starts a phase-0 CountdownTick that sends into this producer, suspending in awaitClose so the
 * timer stops when collection ends.
 */
package app.network

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<CountdownState>.CountdownFirstPhase(totalTime: Long): Unit{
    val countDownTimer =
        CountdownTick(totalTime = totalTime, phase = 0, flow = this)
    countDownTimer.start()
    awaitClose { countDownTimer.stopTimer() }
}
