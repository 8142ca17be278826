package timer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/** The whole seconds left of [millis], each second, down to 0. */
fun countdownFlow(millis: Long) = flow {
    var seconds = millis / 1000
    while (seconds > 0) {
        emit(seconds)
        delay(1000)
        seconds--
    }
    emit(0L)
}
