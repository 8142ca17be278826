/*
 * Only stores a data service, a keyed config service and the shared executor. The constructor
 * takes configService first, unlike the order in which the fields are declared.
 */
package app.network.requests;

import app.network.AppRepository;
import app.network.api.DataApi;
import app.network.api.KeyedApi;

public final class QuizRepository {
    public final DataApi service;
    public final KeyedApi configService;
    public final AppRepository executor;

    public QuizRepository(
            KeyedApi configService, DataApi service, AppRepository executor
    ) {
        this.service = service;
        this.configService = configService;
        this.executor = executor;
    }
}
