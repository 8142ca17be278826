package app.network.requests;

import app.domain.AccountStore;
import app.network.AppRepository;
import app.network.api.AuthApi;
import kotlinx.coroutines.flow.Flow;

public final class AccountRepository implements AccountStore {
    public final AuthApi service;
    public final AppRepository executor;

    public AccountRepository(AuthApi service, AppRepository executor) {
        this.service = service;
        this.executor = executor;
    }

    @Override
    public final Flow observeProfile() {
        // Each call builds a fresh AccountFetchCall bound to this repository and returns whatever
        // the executor gives back.
        return executor.execute(
                continuation -> new AccountFetchCall(this).invoke(continuation)
        );
    }
}
