package app.network.requests;

import app.domain.SessionRepository;
import app.network.AppRepository;
import app.network.api.HomeService;
import kotlinx.coroutines.flow.Flow;

public final class AuthFlowProvider implements SessionRepository {
    public final HomeService service;
    public final AppRepository executor;

    public AuthFlowProvider(HomeService service, AppRepository executor) {
        this.service = service;
        this.executor = executor;
    }

    @Override
    public final Flow observeHome() {
        // Each call runs loadSettings (SettingsFetch.kt) for this provider through the
        // executor and returns the executor's result.
        return executor.execute(
                continuation -> SettingsFetchKt.loadSettings(this, continuation)
        );
    }
}
