package app.di;

import app.network.AppRepository;
import app.network.api.AuthApi;
import app.network.api.HomeService;
import app.network.requests.AccountRepository;
import app.network.requests.AuthFlowProvider;

import retrofit2.Retrofit;

/**
 * Per-view-model component. It builds the repositories on each call from the singleton
 * component's backend Retrofit and AppRepository.
 */
public final class ViewModelComponent {

    public final SingletonComponent singletonComponent;

    public ViewModelComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    public final AccountRepository accountRepository() {
        return new AccountRepository(backend().create(AuthApi.class), executor());
    }

    public static AuthFlowProvider userRepository(ViewModelComponent component) {
        return new AuthFlowProvider(component.backend().create(HomeService.class), component.executor());
    }

    private Retrofit backend() {
        return (Retrofit) singletonComponent.gameJoinViewModelProvider.get();
    }

    private AppRepository executor() {
        return (AppRepository) singletonComponent.homeViewModelProvider.get();
    }
}
