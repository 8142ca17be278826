package app.di;

import caching.CachedProvider;

import inject.InstanceProvider;

import markers.ComponentMarker;

import retained.RetainedEntryPoint;

/**
 * Per-activity component. It keeps a link to its singleton component and its own cached providers.
 */
public final class ActivityComponent implements RetainedEntryPoint, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, ComponentMarker {

    public final SingletonComponent singletonComponent;
    /**
     * Exposes the component itself as a field, so holders of this object can hand it on as a
     * dependency.
     */
    public final ActivityComponent self = this;
    public InstanceProvider stateHolderProvider;

    public ActivityComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Wrapped in CachedProvider so that every request within this component gets the same
        // StateHolder rather than a new one each time.
        this.stateHolderProvider = CachedProvider.of(new StateHolderProvider());
    }
}
