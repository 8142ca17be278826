/*
 * Two-argument block that works out one padding value in pixels and stores it in the scroll
 * state's contentPaddingPx. vertical and reverse choose which padding accessor is read, and
 * layoutDirection is also used in the horizontal case. The chosen dimension goes through
 * density.Z0. create copies every setting into a new block, and invoke builds it and runs the body
 * immediately, returning l_2.a.
 */
package app.ui.scroll;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import b4.a_2;
import app.ui.z_2;
import i5.l_2;
import m5.d;
import o5.h_2;
import t5.e_2;

public final class ComputePaddingOffset extends h_2 implements e_2 {
    public final Density density;
    public final ScrollState2 state;
    public final boolean vertical;
    public final boolean reverse;
    public final PaddingValues paddingValues;
    public final LayoutDirection direction;

    public ComputePaddingOffset(
            Density density,
            ScrollState2 state,
            boolean vertical,
            boolean reverse,
            PaddingValues paddingValues,
            LayoutDirection direction,
            d continuation
    ) {
        super(2, continuation);
        this.density = density;
        this.state = state;
        this.vertical = vertical;
        this.reverse = reverse;
        this.paddingValues = paddingValues;
        this.direction = direction;
    }

    @Override
    public final d create(Object value, d continuation) {
        return new ComputePaddingOffset(
                this.density,
                this.state,
                this.vertical,
                this.reverse,
                this.paddingValues,
                this.direction,
                continuation
        );
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ComputePaddingOffset action = (ComputePaddingOffset) create((z_2) value, (d) continuation);
        l_2 unit = l_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int paddingPx;
        a_2.U(result);
        // There are four cases. Vertical and not reversed reads paddingValues.a(), and vertical
        // and reversed reads paddingValues.d(). Horizontal uses PaddingKt.c or PaddingKt.d, each
        // given direction.
        if (this.vertical) {
            float dimension = !this.reverse
                    ? this.paddingValues.a()
                    : this.paddingValues.d();
            paddingPx = this.density.Z0(dimension);
        } else {
            float dimension = !this.reverse
                    ? PaddingKt.c(this.paddingValues, this.direction)
                    : PaddingKt.d(this.paddingValues, this.direction);
            paddingPx = this.density.Z0(dimension);
        }
        // contentPaddingPx is overwritten on each run, so the last run wins; the previous value is
        // never read here.
        this.state.contentPaddingPx = paddingPx;
        return l_2.a;
    }
}
