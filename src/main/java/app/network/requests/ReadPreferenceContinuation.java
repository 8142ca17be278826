/*
 * Continuation state for PreferencesStore.getStringValue, with a String key slot. On resumption it
 * saves the result, sets label's sign bit and calls getStringValue(null, this) again.
 */
package app.network.requests;

import m5.d;
import o5.c;

public final class ReadPreferenceContinuation extends c {
    public Object result;
    public int label;
    public String key;
    public final PreferencesStore store;

    public ReadPreferenceContinuation(PreferencesStore store, d continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.getStringValue(null, this);
    }
}
