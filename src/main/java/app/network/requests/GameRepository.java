/*
 * Implements the game repository by wrapping each request in a call object built from this
 * repository and the request's arguments. The requests are room pages by type, a room's
 * participant pages, the rules, and joining a room by id. Every method hands the call's invoke to
 * the executor and returns its Flow.
 */
package app.network.requests;

import app.domain.Repository;
import app.network.AppRepository;
import app.network.api.ListApi;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds a list service and the shared executor.
 */
public final class GameRepository implements Repository {
    public final ListApi service;
    public final AppRepository executor;

    /** The same executor, as the join button runs its request. */
    public final AppRepository requestRunner;

    public GameRepository(ListApi service, AppRepository executor) {
        this.service = service;
        this.executor = executor;
        this.requestRunner = executor;
    }

    @Override
    public final Flow loadPageById(int page, String type) {
        // The arguments reach RoomsFetchCall as (type, page), the reverse of this method's (page,
        // type) order.
        return executor.execute(continuation -> new RoomsFetchCall(this, type, page).invoke(continuation));
    }

    @Override
    public final Flow loadPageRange(int roomId, int page) {
        return executor.execute(continuation -> new ParticipantsFetchCall(this, roomId, page).invoke(continuation));
    }

    /** The game rules. */
    public final Flow getFullListPage() {
        return executor.execute(continuation -> new RulesFetchCall(this).invoke(continuation));
    }

    @Override
    public final Flow join(int roomId) {
        return executor.execute(continuation -> new RoomFetchCall(this, roomId).invoke(continuation));
    }
}
