package app.network.requests;

import app.domain.BonusRepository;
import app.network.AppRepository;
import app.network.api.AuthRefreshApi;

/**
 * Holds its service and the shared executor but declares no methods of its own.
 */
public final class BonusRepositoryImpl implements BonusRepository {
    public final AuthRefreshApi service;
    public final AppRepository executor;

    public BonusRepositoryImpl(AuthRefreshApi service, AppRepository executor) {
        this.service = service;
        this.executor = executor;
    }
}
