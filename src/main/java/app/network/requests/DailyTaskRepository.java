/*
 * Only stores a daily-task service and the shared executor in public final fields; it makes no
 * calls itself.
 */
package app.network.requests;

import app.network.AppRepository;
import app.network.api.DailyTaskApi;

public final class DailyTaskRepository {
    public final DailyTaskApi service;
    public final AppRepository executor;

    public DailyTaskRepository(DailyTaskApi service, AppRepository executor) {
        this.service = service;
        this.executor = executor;
    }
}
