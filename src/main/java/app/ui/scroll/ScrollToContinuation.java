/*
 * Continuation state for ScrollState2.scrollToItem, with slots for a cached state, index, offset
 * and target index. On resumption it saves the result, sets label's sign bit and calls
 * scrollToItem(0, 0.0f, this).
 */
package app.ui.scroll;

import m5.d;
import o5.c;

public final class ScrollToContinuation extends c {
    public ScrollState2 cachedState;
    public int index;
    public float offset;
    public Object result;
    public int label;
    public int targetIndex;
    public final ScrollState2 state;

    public ScrollToContinuation(ScrollState2 state, d continuation) {
        super(continuation);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.state.scrollToItem(0, 0.0f, this);
    }
}
