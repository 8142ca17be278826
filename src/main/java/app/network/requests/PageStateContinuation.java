/*
 * Continuation state for OneTapSignInHelper.createSignInIntentSender. On resumption it saves the
 * result, sets label's sign bit, and calls that method again with null and itself, returning its
 * value.
 */
package app.network.requests;

import m5.d;
import o5.c;

public final class PageStateContinuation extends c {
    public Object result;
    public int label;
    public final OneTapSignInHelper loader;

    public PageStateContinuation(OneTapSignInHelper oneTapSignInHelper, d continuation) {
        super(continuation);
        this.loader = oneTapSignInHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.createSignInIntentSender(null, this);
    }
}
