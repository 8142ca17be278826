/*
 * Keeps a screen's status for its views: a ready flag and a text as state flows, which always hold
 * their latest value, and one-off snackbar messages as a shared flow of MessageEvent. The
 * two-argument publish writes both states. The suspending publish, enqueue and emit each send a
 * message event. The other getters expose the same three flows under the names the screens read.
 */
package ads

import events.MessageEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class StatusStore : MessageSink {

    val readyState = MutableStateFlow(false)
    val readyFlow: StateFlow<Boolean> = readyState.asStateFlow()

    val messageState = MutableStateFlow("")
    val messageFlow: StateFlow<String> = messageState.asStateFlow()

    /** The screens read the ready flag as a dialog's visibility or as a loading flag. */
    val isVisible get() = readyFlow
    val isLoading get() = readyFlow
    val message get() = messageFlow
    val loadingMessage get() = messageFlow
    val loadingText get() = messageFlow
    val messages get() = eventFlow
    val syncingFlow get() = readyFlow
    val scope get() = eventFlow
    val snackbarMessages get() = eventFlow
    val isOnline get() = readyFlow

    /** Shows [message] as a snackbar. */
    suspend fun publish(message: String) = emitMessage(message)

    suspend fun enqueue(message: String) = emitMessage(message)

    suspend fun emit(message: String) = emitMessage(message)

    /**
     * It has no replay and no buffer, so an event sent while no screen collects is dropped, and a
     * later collector never gets earlier events.
     */
    val events = MutableSharedFlow<MessageEvent>()

    val eventFlow: SharedFlow<MessageEvent> = events.asSharedFlow()

    /**
     * The flag and the text are two separate writes, so a collector of both flows may briefly see
     * the new flag with the old text.
     */
    override fun publish(message: String, isReady: Boolean) {
        readyState.value = isReady
        messageState.value = message
    }

    /**
     * Suspends until every collector has taken the event.
     */
    suspend fun emitMessage(message: String) {
        events.emit(MessageEvent(message))
    }
}
