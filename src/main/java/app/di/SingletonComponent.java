package app.di;

import caching.CachedProvider;

import inject.InstanceProvider;

import markers.ComponentMarker;

import modules.AppModule;

/**
 * Application-wide component. Each field wraps a ServiceProvider built with a fixed index. The
 * field names do not describe what is provided, so check the index and the casts in
 * ViewModelSwitchProvider before reusing one. For example, aboutViewModelProvider is read there as
 * a LocalSession.
 */
public final class SingletonComponent implements AppInjector, dagger.hilt.android.internal.managers.d, ComponentMarker {

    public final AppModule appModule;
    public final SingletonComponent self = this;
    public InstanceProvider aboutViewModelProvider;
    public InstanceProvider completedViewModelProvider;
    public InstanceProvider dailyBonusViewModelProvider;
    public InstanceProvider dataAccessViewModelProvider;
    public InstanceProvider deleteAccountViewModelProvider;
    public InstanceProvider gameJoinViewModelProvider;
    public InstanceProvider homeViewModelProvider;
    public InstanceProvider leaderBoardViewModelProvider;
    public InstanceProvider liveViewModelProvider;
    public InstanceProvider mainViewModelProvider;
    public InstanceProvider onBoardingViewModelProvider;
    public InstanceProvider quizCategoryViewModelProvider;

    /**
     * Every provider is created here and is never null afterwards. Each index must stay bound to
     * the same field, because callers cast the result of get() to a fixed type per field.
     */
    public SingletonComponent(AppModule appModule) {
        this.appModule = appModule;
        // CachedProvider makes each binding a single instance for the life of this component.
        // Without the wrapper, every get() would build a new object.
        this.aboutViewModelProvider = CachedProvider.of(new ServiceProvider(this, 0));
        this.dailyBonusViewModelProvider = CachedProvider.of(new ServiceProvider(this, 2));
        this.completedViewModelProvider = CachedProvider.of(new ServiceProvider(this, 1));
        this.dataAccessViewModelProvider = CachedProvider.of(new ServiceProvider(this, 3));
        this.deleteAccountViewModelProvider = CachedProvider.of(new ServiceProvider(this, 4));
        this.gameJoinViewModelProvider = CachedProvider.of(new ServiceProvider(this, 5));
        this.homeViewModelProvider = CachedProvider.of(new ServiceProvider(this, 6));
        this.leaderBoardViewModelProvider = CachedProvider.of(new ServiceProvider(this, 7));
        this.liveViewModelProvider = CachedProvider.of(new ServiceProvider(this, 8));
        // Index 10 is assigned before index 9. Each binding is independent here, so this
        // assignment order has no effect.
        this.onBoardingViewModelProvider = CachedProvider.of(new ServiceProvider(this, 10));
        this.mainViewModelProvider = CachedProvider.of(new ServiceProvider(this, 9));
        this.quizCategoryViewModelProvider = CachedProvider.of(new ServiceProvider(this, 11));
    }
}
