/*
 * Two-argument block over ScrollScope whose body only calls a_2.U(result) and returns l_2.a.
 * Unlike ClampScrollIndexAction, invoke returns what invokeSuspend returns rather than a fixed
 * value.
 */
package app.ui.scroll;

import androidx.compose.foundation.gestures.ScrollScope;
import b4.a_2;
import i5.l_2;
import m5.d;
import o5.h_2;
import t5.e_2;

public final class NoOpScrollBlock extends h_2 implements e_2 {
    public NoOpScrollBlock(d continuation) {
        super(2, continuation);
    }

    @Override
    public final d create(Object value, d continuation) {
        return new NoOpScrollBlock(continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((NoOpScrollBlock) create((ScrollScope) value, (d) continuation)).invokeSuspend(l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.U(result);
        return l_2.a;
    }
}
