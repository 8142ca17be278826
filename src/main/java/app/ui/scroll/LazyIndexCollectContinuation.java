/*
 * Continuation state for LazyListStateFlow.emit. On resumption it saves the result, sets label's
 * sign bit with the lower bits kept, and calls flow.emit(null, this), returning its result.
 */
package app.ui.scroll;

import app.ui.handler.LazyListStateFlow;
import m5.d;
import o5.c;

public final class LazyIndexCollectContinuation extends c {
    public Object result;
    public int label;
    public final LazyListStateFlow flow;

    public LazyIndexCollectContinuation(LazyListStateFlow lazyListStateFlow, d continuation) {
        super(continuation);
        this.flow = lazyListStateFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
