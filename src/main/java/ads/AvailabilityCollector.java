/*
 * Mirrors each availability value it receives into the owning monitor's connected flag as a
 * boolean. invoke builds a fresh instance through create, which stores the value in state, then
 * runs invokeSuspend at once and returns Unit. The flag becomes true only when the value is the
 * AVAILABLE constant and false for anything else, null included.
 */
package ads;

import core.Unit;

import coroutines.Continuation;

import flow.MutableStateFlow;

import functions.ComposableFunction2;

import lambdas.SuspendLambda;

import network.Availability;

import utils.CoroutineUtils;

public final class AvailabilityCollector extends SuspendLambda implements ComposableFunction2 {
    /**
     * Value handed to create; it is compared with AVAILABLE by reference.
     */
    public Object state;
    public final NetworkStatusMonitor owner;

    public AvailabilityCollector(NetworkStatusMonitor monitor, Continuation continuation) {
        super(2, continuation);
        this.owner = monitor;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineUtils.throwOnFailure(input);
        Object current = this.state;
        MutableStateFlow connected = this.owner.connected;
        Object expected;
        // Rereads and retries compareAndSet until it succeeds, so a write by another thread
        // between the read and the set cannot swallow this update; the new value does not depend
        // on the old one.
        do {
            expected = connected.getValue();
        } while (!connected.compareAndSet(expected, current == Availability.AVAILABLE));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AvailabilityCollector collector = new AvailabilityCollector(this.owner, completion);
        collector.state = value;
        return (Continuation)collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AvailabilityCollector collector = (AvailabilityCollector)this.create(p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }
}
