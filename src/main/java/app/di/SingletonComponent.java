package app.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import modules.AppModule;

/**
 * Application-wide component. Each field wraps a ServiceProvider built with a fixed index. The
 * field names do not describe what is provided, so check the index and the casts in
 * ViewModelSwitchProvider before reusing one. For example, aboutViewModelProvider is read there as
 * a LocalSession.
 */
public final class SingletonComponent {

    public final AppModule appModule;
    public final SingletonComponent self = this;
    public Provider aboutViewModelProvider;
    public Provider completedViewModelProvider;
    public Provider dailyBonusViewModelProvider;
    public Provider dataAccessViewModelProvider;
    public Provider deleteAccountViewModelProvider;
    public Provider gameJoinViewModelProvider;
    public Provider homeViewModelProvider;
    public Provider leaderBoardViewModelProvider;
    public Provider liveViewModelProvider;
    public Provider mainViewModelProvider;
    public Provider onBoardingViewModelProvider;
    public Provider quizCategoryViewModelProvider;

    /**
     * Every provider is created here and is never null afterwards. Each index must stay bound to
     * the same field, because callers cast the result of get() to a fixed type per field.
     */
    public SingletonComponent(AppModule appModule) {
        this.appModule = appModule;
        // DoubleCheck makes each binding a single instance for the life of this component.
        // Without the wrapper, every get() would build a new object.
        this.aboutViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 0));
        this.dailyBonusViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 2));
        this.completedViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 1));
        this.dataAccessViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 3));
        this.deleteAccountViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 4));
        this.gameJoinViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 5));
        this.homeViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 6));
        this.leaderBoardViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 7));
        this.liveViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 8));
        // Index 10 is assigned before index 9. Each binding is independent here, so this
        // assignment order has no effect.
        this.onBoardingViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 10));
        this.mainViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 9));
        this.quizCategoryViewModelProvider = DoubleCheck.provider(new ServiceProvider(this, 11));
    }
}
