package app.network.requests;

import app.network.AppRepository;
import app.network.api.DailyTaskApi;

/**
 * Holds its service and the shared executor but declares no methods of its own.
 */
public final class BonusRepositoryImpl {
    public final DailyTaskApi service;
    public final AppRepository executor;

    public BonusRepositoryImpl(DailyTaskApi service, AppRepository executor) {
        this.service = service;
        this.executor = executor;
    }
}
