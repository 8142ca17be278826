/*
 * Collector whose branch, fixed at construction, selects its behaviour. Branch 0 casts the value
 * to Boolean and clears the state's pendingTarget. Any other branch casts to Integer, finds the
 * state's current item and copies that item's index into currentIndexState when it differs.
 */
package app.ui.scroll;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import g6.h_2;
import i5.l_2;
import m5.d;

public final class LazyIndexCollector implements h_2 {
    public final int branch;
    public final ScrollState2 state;

    public LazyIndexCollector(ScrollState2 state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, d continuation) {
        int target;
        l_2 unit = l_2.a;
        switch (this.branch) {
            case 0:
                boolean isScrolling = ((Boolean) value).booleanValue();
                this.state.pendingTarget.setValue(null);
                return unit;
            default:
                Integer model = (Integer) value;
                LazyListItemInfo info = this.state.findCurrentItem();
                // A null item or an unchanged index returns early and leaves the state untouched.
                if (info == null || (target = info.getIndex()) == this.state.getCurrentIndex()) {
                    return unit;
                }
                this.state.currentIndexState.setValue(target);
                return unit;
        }
    }
}
