/*
 * Builds the repositories a view model needs from the shared singleton component. Each accessor
 * asks the backend Retrofit for a service interface and pairs it with the shared AppRepository.
 * Nothing is cached, so each call builds a new repository and API proxy.
 */
package app.di;

import app.network.AppRepository;
import app.network.api.AuthApi;
import app.network.api.DataApi;
import app.network.api.HomeService;
import app.network.api.KeyedApi;
import app.network.api.ListApi;
import app.network.api.PaymentApi;
import app.network.requests.AccountRepository;
import app.network.requests.AuthFlowProvider;
import app.network.requests.WalletRepository;
import app.network.requests.GameRepository;
import app.network.requests.QuizRepository;

import retrofit2.Retrofit;

/**
 * Per-view-model component. It builds the repositories on each call from the singleton
 * component's backend Retrofit and AppRepository.
 */
public final class ViewModelComponent {

    /**
     * The component's only state; every repository comes from the providers on it.
     */
    public final SingletonComponent singletonComponent;

    public ViewModelComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /**
     * The account repository is an instance method; the other repositories are static methods that
     * take the component explicitly.
     */
    public final AccountRepository accountRepository() {
        return new AccountRepository(backend().create(AuthApi.class), executor());
    }

    public static AuthFlowProvider userRepository(ViewModelComponent component) {
        return new AuthFlowProvider(component.backend().create(HomeService.class), component.executor());
    }

    public static GameRepository gameRepository(ViewModelComponent component) {
        return new GameRepository(component.backend().create(ListApi.class), component.executor());
    }

    public static WalletRepository walletRepository(ViewModelComponent component) {
        return new WalletRepository(component.backend().create(PaymentApi.class), component.executor());
    }

    /** The quiz repository: quiz wars and categories from the backend, questions from the quiz server. */
    public static QuizRepository quizRepository(ViewModelComponent component) {
        // The quiz repository is the only one built on two Retrofits: the quiz server's for the
        // keyed API and the backend's for the data API.
        Retrofit quiz = (Retrofit) component.singletonComponent.quizRetrofitProvider.get();
        return new QuizRepository(quiz.create(KeyedApi.class), component.backend().create(DataApi.class), component.executor());
    }

    /**
     * The provider's value is cast to Retrofit, so any other type would throw ClassCastException
     * here.
     */
    private Retrofit backend() {
        return (Retrofit) singletonComponent.backendRetrofitProvider.get();
    }

    /**
     * The executor comes from the singleton's provider and is shared by every repository this
     * class builds.
     */
    private AppRepository executor() {
        return (AppRepository) singletonComponent.appRepositoryProvider.get();
    }
}
