package app.network.requests;

import app.domain.Repository;
import app.network.AppRepository;
import app.network.api.ListApi;

/**
 * Holds a list service and the shared executor, with no methods declared here.
 */
public final class GameRepository implements Repository {
    public final ListApi service;
    public final AppRepository executor;

    public GameRepository(ListApi service, AppRepository executor) {
        this.service = service;
        this.executor = executor;
    }
}
