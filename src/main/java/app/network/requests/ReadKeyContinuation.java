/*
 * Continuation state for PreferencesStore.getValue, with a slot for the Preferences key being
 * read. On resumption it saves the result, sets label's sign bit and calls getValue(null, this)
 * again.
 */
package app.network.requests;

import androidx.datastore.preferences.core.Preferences;
import m5.d;
import o5.c;

public final class ReadKeyContinuation extends c {
    public Object result;
    public int label;
    public Preferences.Key key;
    public final PreferencesStore store;

    public ReadKeyContinuation(PreferencesStore store, d continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.getValue(null, this);
    }
}
