package app.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Per-activity component. It keeps a link to its singleton component and its own cached providers.
 */
public final class ActivityComponent {

    public final SingletonComponent singletonComponent;
    /**
     * Exposes the component itself as a field, so holders of this object can hand it on as a
     * dependency.
     */
    public final ActivityComponent self = this;
    public Provider stateHolderProvider;

    public ActivityComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Wrapped in DoubleCheck so that every request within this component gets the same
        // StateHolder rather than a new one each time.
        this.stateHolderProvider = DoubleCheck.provider(new StateHolderProvider());
    }
}
