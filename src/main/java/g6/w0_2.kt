package g6

import events.MessageEvent
import kotlinx.coroutines.flow.SharedFlow

/** A screen's message stream, under the name the register form reads. */
typealias w0_2 = SharedFlow<MessageEvent>
