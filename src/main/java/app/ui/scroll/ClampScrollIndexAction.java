/*
 * Two-argument block that clamps ScrollState2's current index against the bound index, given at
 * construction. It writes currentIndexState only when the clamped value differs. The incoming
 * value is used only for the cast in invoke.
 */
package app.ui.scroll;

import b4.a_2;
import app.ui.z_2;
import i5.l_2;
import m5.d;
import o5.h_2;
import t5.e_2;

public final class ClampScrollIndexAction extends h_2 implements e_2 {
    public final ScrollState2 state;
    public final int index;

    public ClampScrollIndexAction(ScrollState2 state, int index, d continuation) {
        super(2, continuation);
        this.state = state;
        this.index = index;
    }

    @Override
    public final d create(Object value, d continuation) {
        return new ClampScrollIndexAction(this.state, this.index, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ClampScrollIndexAction action = (ClampScrollIndexAction) create((z_2) value, (d) continuation);
        l_2 unit = l_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.U(result);
        // Keeps the current index within 0 .. index - 1.
        int target = Math.min(this.index - 1, this.state.getCurrentIndex());
        // Example: index 5 and current 7 give min(4, 7) = 4. With index 0, min gives -1, which is
        // raised to 0, so an empty bound still yields 0.
        int current = target < 0 ? 0 : target;
        // Equal values are skipped, so the state is not set when nothing changed.
        if (current != this.state.getCurrentIndex()) {
            this.state.currentIndexState.setValue(current);
        }
        return l_2.a;
    }
}
