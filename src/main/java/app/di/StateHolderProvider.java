package app.di;

import components.StateHolder;

import inject.InstanceProvider;

/**
 * Creates a fresh StateHolder on every call. Any sharing of the instance comes only from wrapping
 * this provider in a caching provider.
 */
public final class StateHolderProvider implements InstanceProvider {
    @Override
    public final Object get() {
        StateHolder holder = new StateHolder();
        return holder;
    }
}
