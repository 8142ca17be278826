package ads;

import core.Unit;

import coroutines.Continuation;

import events.MessageEvent;

import flow.MutableSharedFlow;
import flow.MutableStateFlow;
import flow.ReadOnlyShared;
import flow.ReadOnlyState;
import flow.SharedFlowFactory;
import flow.StateFactory;

import intrinsics.CoroutineSingletons;

/**
 * Holds ready and message state plus a one-off event stream.
 */
public final class StatusStore implements MessageSink {

    public final MutableStateFlow readyState = StateFactory.create(false);
    public final ReadOnlyState readyFlow = new ReadOnlyState(readyState);

    /**
     * Message starts as the empty string and ready starts false.
     */
    public final MutableStateFlow messageState = StateFactory.create("");
    public final ReadOnlyState messageFlow = new ReadOnlyState(messageState);

    public final MutableSharedFlow events = SharedFlowFactory.createDefault(
            0, 0, null, 7
    );

    public final ReadOnlyShared eventFlow = new ReadOnlyShared(events);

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
