package app.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import modules.AppModule;

/**
 * Application-wide component. Each field wraps a ServiceProvider built with a fixed index and is
 * named by what that index provides.
 */
public final class SingletonComponent {

    public final AppModule appModule;
    public final SingletonComponent self = this;
    public Provider localSessionProvider;
    public Provider localPreferenceProvider;
    public Provider dataStoreProvider;
    public Provider lifecycleBinderProvider;
    public Provider connectivityObserverProvider;
    public Provider backendRetrofitProvider;
    public Provider appRepositoryProvider;
    public Provider urlLauncherProvider;
    public Provider signInClientProvider;
    public Provider messagingRepositoryProvider;
    public Provider firebaseMessagingProvider;
    public Provider quizRetrofitProvider;

    /**
     * Every provider is created here and is never null afterwards. Each index must stay bound to
     * the same field, because callers cast the result of get() to a fixed type per field.
     */
    public SingletonComponent(AppModule appModule) {
        this.appModule = appModule;
        // DoubleCheck makes each binding a single instance for the life of this component.
        // Without the wrapper, every get() would build a new object.
        this.localSessionProvider = DoubleCheck.provider(new ServiceProvider(this, 0));
        this.dataStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 2));
        this.localPreferenceProvider = DoubleCheck.provider(new ServiceProvider(this, 1));
        this.lifecycleBinderProvider = DoubleCheck.provider(new ServiceProvider(this, 3));
        this.connectivityObserverProvider = DoubleCheck.provider(new ServiceProvider(this, 4));
        this.backendRetrofitProvider = DoubleCheck.provider(new ServiceProvider(this, 5));
        this.appRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 6));
        this.urlLauncherProvider = DoubleCheck.provider(new ServiceProvider(this, 7));
        this.signInClientProvider = DoubleCheck.provider(new ServiceProvider(this, 8));
        // Index 10 is assigned before index 9. Each binding is independent here, so this
        // assignment order has no effect.
        this.firebaseMessagingProvider = DoubleCheck.provider(new ServiceProvider(this, 10));
        this.messagingRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 9));
        this.quizRetrofitProvider = DoubleCheck.provider(new ServiceProvider(this, 11));
    }
}
