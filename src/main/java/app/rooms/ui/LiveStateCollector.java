/*
 * Runs once for each network status that invoke hands in: create stores the status in result, then
 * invokeSuspend branches on it. Loading sets the view model's loading flag to true. An
 * ErrorMessage clears the flag without touching the rooms. A SuccessState clears the flag and
 * writes the response's data list into roomsState. Any other status, null included, changes
 * nothing.
 */
package app.rooms.ui;

import kotlin.jvm.internal.Intrinsics;

import com.bellenor.diamonds.data.dto.Response;
import com.bellenor.diamonds.ui.screens.live.LiveViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.network.ErrorMessage;
import app.network.LoadingState;
import app.network.SuccessState;


/**
 * Reacts to a network state: clears loading and, on success, replaces the room list.
 */
public final class LiveStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Status to react to; it is compared with LoadingState by equality and with the other two
     * cases by type.
     */
    public Object result;
    public final LiveViewModel viewModel;

    public LiveStateCollector(LiveViewModel vm, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        Object status = this.result;
        // areEqual is null-safe, so a null status falls through every branch instead of throwing.
        if (Intrinsics.areEqual(status, LoadingState.INSTANCE)) {
            LiveViewModel model = this.viewModel;
            model.setLoading(true);
        } else if (status instanceof ErrorMessage) {
            LiveViewModel model = this.viewModel;
            model.setLoading(false);
        } else if (status instanceof SuccessState) {
            LiveViewModel model = this.viewModel;
            model.setLoading(false);
            // The payload is cast to Response and its data to List without checks, so a different
            // type throws ClassCastException here.
            Response response = (Response)((SuccessState)status).getResponse();
            List data = (List)response.getData();
            // A null list leaves the current rooms unchanged rather than clearing it.
            if (data != null) {
                MutableStateFlow roomsState;
                Object current;
                // The field is reread on each retry, and the loop repeats compareAndSet until the
                // new list replaces whatever value was current.
                do {
                    roomsState = this.viewModel.roomsState;
                    current = roomsState.getValue();
                } while (!roomsState.compareAndSet(current, data));
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LiveStateCollector collector = new LiveStateCollector(this.viewModel, completion);
        collector.result = value;
        return (Continuation)collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call works on a new instance, so the status stored by one call never leaks into
        // another.
        LiveStateCollector collector = (LiveStateCollector)this.create(p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }
}
