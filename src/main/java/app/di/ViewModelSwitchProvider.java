/*
 * Builds view models on demand. Each instance is fixed to one index from 0 to 24, and its get()
 * constructs the matching view model from its dependencies. Shared services come from the
 * SingletonComponent providers, which DoubleCheck turns into single instances, so every view model
 * built here receives the same session, preference and connectivity objects. Repositories come
 * from ViewModelComponent helpers and ApplicationFactory. The view model itself is created anew on
 * every get(). The case order matches the class-name set in ViewModelClassNames, so the two must
 * change together.
 */
package app.di;

import com.bellenor.diamonds.ui.screens.about.AboutViewModel;
import com.bellenor.diamonds.ui.screens.completed.CompletedViewModel;
import com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusViewModel;
import com.bellenor.diamonds.ui.screens.data_access_confirmation.DataAccessViewModel;
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel;
import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel;
import com.bellenor.diamonds.ui.screens.home.HomeViewModel;
import com.bellenor.diamonds.ui.screens.leader_board.LeaderBoardViewModel;
import com.bellenor.diamonds.ui.screens.live.LiveViewModel;
import com.bellenor.diamonds.ui.screens.main.MainViewModel;
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingViewModel;
import com.bellenor.diamonds.ui.screens.quiz.QuizViewModel;
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryViewModel;
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultViewModel;
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel;
import com.bellenor.diamonds.ui.screens.rules.RulesViewModel;
import com.bellenor.diamonds.ui.screens.scratch_card.ScratchViewModel;
import com.bellenor.diamonds.ui.screens.settings.SettingsViewModel;
import com.bellenor.diamonds.ui.screens.share.ShareViewModel;
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelViewModel;
import com.bellenor.diamonds.ui.screens.splash.SplashViewModel;
import com.bellenor.diamonds.ui.screens.upcoming.UpcomingViewModel;
import com.bellenor.diamonds.ui.screens.video_ads.VideoAdsViewModel;
import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel;
import com.bellenor.diamonds.ui.screens.withdraw.WithdrawViewModel;
import com.google.android.gms.auth.api.identity.SignInClient;

import app.network.AppRepository;

import app.network.requests.OneTapSignInHelper;

import appcontext.ApplicationFactory;

import connectivity.ConnectivityObserver;

import session.LocalSession;
import helper.UrlLauncher;

import app.network.state.LocalPreference;

import notification.MessagingRepository;

import app.network.api.DailyTaskApi;

import auth.SignUpHandler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ViewModelSwitchProvider implements Provider<Object> {

    /**
     * Source of the application-wide providers. Because of their DoubleCheck wrappers, repeated
     * get() calls on them return the same instances.
     */
    public final SingletonComponent singletonComponent;
    /**
     * Supplies the repository helpers. Its own singletonComponent reference is where the sign-in
     * client, backend Retrofit and app repository are read from.
     */
    public final ViewModelComponent viewModelComponent;
    /**
     * Fixed at construction. A value outside 0 to 24 is not rejected here, but it makes get()
     * throw AssertionError.
     */
    public final int index;

    /**
     * Only stores its arguments. No dependency is resolved until get() is called.
     */
    public ViewModelSwitchProvider(SingletonComponent singletonComponent, ViewModelComponent viewModelComponent,
                                   int index) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
        this.index = index;
    }

    // index selects which view model this provider builds
    @Override
    public final Object get() {
        // Each case passes its arguments in the exact parameter order of that view model's
        // constructor. Java evaluates arguments left to right, so on first use the singleton
        // providers named earlier in a case are created first.
        ViewModelComponent viewModelComponent = this.viewModelComponent;
        SingletonComponent singleton = singletonComponent;
        // The casts are needed because the providers are raw and return Object. A provider that
        // yields some other type fails here at runtime with ClassCastException, not at compile
        // time.
        return switch (index) {
            // About needs only shared singletons and no repositories.
            case 0 ->
                    new AboutViewModel((ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalSession) singleton.localSessionProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get());
            case 1 ->
                    new CompletedViewModel(ViewModelComponent.gameRepository(viewModelComponent), (LocalSession) singleton.localSessionProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get(), ApplicationFactory.provide(singleton.appModule));
            // Cases 2, 12, 16, 19, 23 and 24 take the same seven arguments in the same order:
            // application, account, preference, wallet, user, connectivity and session.
            case 2 ->
                    new DailyBonusViewModel(ApplicationFactory.provide(singleton.appModule), viewModelComponent.accountRepository(), (LocalPreference) singleton.localPreferenceProvider.get(), ViewModelComponent.walletRepository(viewModelComponent), ViewModelComponent.userRepository(viewModelComponent), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalSession) singleton.localSessionProvider.get());
            case 3 ->
                    new DataAccessViewModel((UrlLauncher) singleton.urlLauncherProvider.get(), (LocalSession) singleton.localSessionProvider.get());
            // A new OneTapSignInHelper is made for each view model. It wraps the sign-in client
            // taken from viewModelComponent's singleton component rather than from
            // singletonComponent.
            case 4 ->
                    new DeleteAccountViewModel((ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get(), ApplicationFactory.provide(singleton.appModule), viewModelComponent.accountRepository(), (LocalSession) singleton.localSessionProvider.get(), new OneTapSignInHelper((SignInClient) viewModelComponent.singletonComponent.signInClientProvider.get()));
            // GameJoin combines the game repository with account, user and messaging dependencies,
            // for eight arguments in all.
            case 5 ->
                    new GameJoinViewModel(ViewModelComponent.gameRepository(viewModelComponent), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalSession) singleton.localSessionProvider.get(), ApplicationFactory.provide(singleton.appModule), viewModelComponent.accountRepository(), ViewModelComponent.userRepository(viewModelComponent), (MessagingRepository) singleton.messagingRepositoryProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get());
            // The daily task repository is assembled inline. Retrofit.create turns DailyTaskApi
            // into an implementation bound to the backend Retrofit, which is then paired with the
            // shared app repository. A new repository is built for every HomeViewModel.
            case 6 ->
                    new HomeViewModel(ViewModelComponent.quizRepository(viewModelComponent), new app.network.requests.DailyTaskRepository(((Retrofit) viewModelComponent.singletonComponent.backendRetrofitProvider.get()).create(DailyTaskApi.class), (AppRepository) viewModelComponent.singletonComponent.appRepositoryProvider.get()), (LocalPreference) singleton.localPreferenceProvider.get(), ApplicationFactory.provide(singleton.appModule), (LocalSession) singleton.localSessionProvider.get());
            // LeaderBoard uses the wallet repository but neither the account nor the user
            // repository.
            case 7 ->
                    new LeaderBoardViewModel(ViewModelComponent.walletRepository(viewModelComponent), ApplicationFactory.provide(singleton.appModule), (LocalPreference) singleton.localPreferenceProvider.get());
            // Takes the same four arguments in the same order as cases 1 and 21.
            case 8 ->
                    new LiveViewModel(ViewModelComponent.gameRepository(viewModelComponent), (LocalSession) singleton.localSessionProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get(), ApplicationFactory.provide(singleton.appModule));
            // Takes the same four arguments, in the same order, as Share in case 18.
            case 9 ->
                    new MainViewModel((ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get(), ApplicationFactory.provide(singleton.appModule), (LocalSession) singleton.localSessionProvider.get());
            // Only cases 5, 10 and 14 use the messaging repository.
            case 10 ->
                    new OnBoardingViewModel((LocalPreference) singleton.localPreferenceProvider.get(), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), (MessagingRepository) singleton.messagingRepositoryProvider.get());
            // Cases 11 and 13 share one argument list: quiz repository, connectivity, preference,
            // session and application.
            case 11 ->
                    new QuizCategoryViewModel(ViewModelComponent.quizRepository(viewModelComponent), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get(), (LocalSession) singleton.localSessionProvider.get(), ApplicationFactory.provide(singleton.appModule));
            case 12 ->
                    new QuizResultViewModel(ApplicationFactory.provide(singleton.appModule), viewModelComponent.accountRepository(), (LocalPreference) singleton.localPreferenceProvider.get(), ViewModelComponent.walletRepository(viewModelComponent), ViewModelComponent.userRepository(viewModelComponent), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalSession) singleton.localSessionProvider.get());
            case 13 ->
                    new QuizViewModel(ViewModelComponent.quizRepository(viewModelComponent), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get(), (LocalSession) singleton.localSessionProvider.get(), ApplicationFactory.provide(singleton.appModule));
            // Register has the longest argument list. accountRepository() is called twice here,
            // once for SignUpHandler and once as a direct argument.
            case 14 ->
                    new RegisterViewModel(new OneTapSignInHelper((SignInClient) viewModelComponent.singletonComponent.signInClientProvider.get()), (UrlLauncher) singleton.urlLauncherProvider.get(), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), new SignUpHandler(viewModelComponent.accountRepository(), (AppRepository) viewModelComponent.singletonComponent.appRepositoryProvider.get()), viewModelComponent.accountRepository(), (LocalPreference) singleton.localPreferenceProvider.get(), (LocalSession) singleton.localSessionProvider.get(), ViewModelComponent.userRepository(viewModelComponent), (MessagingRepository) singleton.messagingRepositoryProvider.get(), ApplicationFactory.provide(singleton.appModule));
            case 15 ->
                    new RulesViewModel(ViewModelComponent.gameRepository(viewModelComponent), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalSession) singleton.localSessionProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get(), ApplicationFactory.provide(singleton.appModule));
            case 16 ->
                    new ScratchViewModel(ApplicationFactory.provide(singleton.appModule), viewModelComponent.accountRepository(), (LocalPreference) singleton.localPreferenceProvider.get(), ViewModelComponent.walletRepository(viewModelComponent), ViewModelComponent.userRepository(viewModelComponent), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalSession) singleton.localSessionProvider.get());
            case 17 ->
                    new SettingsViewModel((LocalPreference) singleton.localPreferenceProvider.get(), ApplicationFactory.provide(singleton.appModule), viewModelComponent.accountRepository(), (LocalSession) singleton.localSessionProvider.get());
            case 18 ->
                    new ShareViewModel((ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get(), ApplicationFactory.provide(singleton.appModule), (LocalSession) singleton.localSessionProvider.get());
            case 19 ->
                    new SpinWheelViewModel(ApplicationFactory.provide(singleton.appModule), viewModelComponent.accountRepository(), (LocalPreference) singleton.localPreferenceProvider.get(), ViewModelComponent.walletRepository(viewModelComponent), ViewModelComponent.userRepository(viewModelComponent), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalSession) singleton.localSessionProvider.get());
            // Splash uses the account and user repositories but not the wallet repository.
            case 20 ->
                    new SplashViewModel((ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get(), ApplicationFactory.provide(singleton.appModule), viewModelComponent.accountRepository(), ViewModelComponent.userRepository(viewModelComponent), (LocalSession) singleton.localSessionProvider.get());
            case 21 ->
                    new UpcomingViewModel(ViewModelComponent.gameRepository(viewModelComponent), (LocalSession) singleton.localSessionProvider.get(), (LocalPreference) singleton.localPreferenceProvider.get(), ApplicationFactory.provide(singleton.appModule));
            // VideoAdsViewModel takes no dependencies.
            case 22 -> new VideoAdsViewModel();
            case 23 ->
                    new WalletViewModel(ApplicationFactory.provide(singleton.appModule), viewModelComponent.accountRepository(), (LocalPreference) singleton.localPreferenceProvider.get(), ViewModelComponent.walletRepository(viewModelComponent), ViewModelComponent.userRepository(viewModelComponent), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalSession) singleton.localSessionProvider.get());
            case 24 ->
                    new WithdrawViewModel(ApplicationFactory.provide(singleton.appModule), viewModelComponent.accountRepository(), (LocalPreference) singleton.localPreferenceProvider.get(), ViewModelComponent.walletRepository(viewModelComponent), ViewModelComponent.userRepository(viewModelComponent), (ConnectivityObserver) singleton.connectivityObserverProvider.get(), (LocalSession) singleton.localSessionProvider.get());
            // Reached only when index is outside 0 to 24. The index becomes the error's message,
            // which shows which value was wrong.
            default ->
                    throw new AssertionError(index);
        };
    }
}
