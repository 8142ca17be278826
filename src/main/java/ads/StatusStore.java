package ads;

import events.MessageEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds ready and message state plus a one-off event stream.
 */
public final class StatusStore implements MessageSink {

    public final MutableStateFlow readyState = StateFlowKt.MutableStateFlow(false);
    public final StateFlow readyFlow = FlowKt.asStateFlow(readyState);

    /**
     * Message starts as the empty string and ready starts false.
     */
    public final MutableStateFlow messageState = StateFlowKt.MutableStateFlow("");
    public final StateFlow messageFlow = FlowKt.asStateFlow(messageState);

    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(
            0, 0, BufferOverflow.SUSPEND
    );

    public final SharedFlow eventFlow = FlowKt.asSharedFlow(events);

    @Override
    public void publish(String message, boolean isReady) {
        MutableStateFlow ready;
        Object expectedReady;
        do {
            ready = readyState;
            expectedReady = ready.getValue();
        } while (!ready.compareAndSet(expectedReady, isReady));
        MutableStateFlow text;
        Object expectedText;
        do {
            text = messageState;
            expectedText = text.getValue();
        } while (!text.compareAndSet(expectedText, message));
    }

    public Object emitMessage(String message, Continuation continuation) {
        Object emit = events.emit(new MessageEvent(message), continuation);
        // Passes the suspension marker through so the caller suspends; otherwise returns Unit.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED
                ? emit
                : Unit.INSTANCE;
    }
}
