/*
 * Pairs a delegate with an int kind. Task2 reads its target to detach text watchers.
 */
package app.ui.textfield;

public final class ListenerHolder implements OnEndIconListener {
    public final DelegateBase target;
    public final int kind;

    public ListenerHolder(DelegateBase delegateBase, int i) {
        this.kind = i;
        this.target = delegateBase;
    }
}
