/*
 * Builds a new StateHolder on every get(). ActivityComponent wraps it in DoubleCheck so that the
 * component reuses one holder.
 */
package app.di;

import components.StateHolder;

import javax.inject.Provider;

public final class StateHolderProvider implements Provider {
    @Override
    public final Object get() {
        StateHolder holder = new StateHolder();
        return holder;
    }
}
