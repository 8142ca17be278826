/*
 * Continuation state for PreferencesStore.getHideOnBoarding. On resumption it records the result,
 * sets label's sign bit while keeping its other bits, and calls getHideOnBoarding again with
 * itself.
 */
package app.network.requests;

import m5.d;
import o5.c;

public final class ObserveContinuation extends c {
    public Object result;
    public int label;
    public final PreferencesStore store;

    public ObserveContinuation(PreferencesStore store, d continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.getHideOnBoarding(this);
    }
}
