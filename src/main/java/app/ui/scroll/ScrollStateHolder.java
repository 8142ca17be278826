/*
 * Has no fields; its constructor only passes state and "state" to c4.b_2.o.
 */
package app.ui.scroll;

public final class ScrollStateHolder {
    public ScrollStateHolder(ScrollState2 state) {
        c4.b_2.o(state, "state");
    }
}
