/*
 * Carries state for TokenPresenceFlow.emit across a suspension, with fields for the collector,
 * result and label. On resumption it stores the result, sets label's sign bit and calls
 * source.emit(null, this) again.
 */
package app.network.requests;

import g6.h_2;
import m5.d;
import o5.c;

public final class EmitContinuation extends c {
    public h_2 collector;
    public Object result;
    public int label;
    public final TokenPresenceFlow source;

    public EmitContinuation(TokenPresenceFlow tokenPresenceFlow, d continuation) {
        super(continuation);
        this.source = tokenPresenceFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
