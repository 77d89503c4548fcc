/*
 * Adapts a DataFlow into a Collector. collect wraps the downstream FlowCollector in a step object
 * chosen by kind and collects the source through it, so every upstream value goes through that
 * wrapper before it reaches the caller.
 */
package app.departures;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coil.compose.SuspendStepInvoker;

import ticket.detail.TicketStepMapper;

import flow.Collector;
import flow.FlowCollector;

import data.DataFlow;

public final class FlowAdapter implements Collector {
    public final int kind;
    public final DataFlow source;

    public FlowAdapter(DataFlow dataFlow, int kind) {
        this.kind = kind;
        this.source = dataFlow;
    }

    @Override // flow.Collector
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int kind = this.kind;
        DataFlow source = this.source;
        // Kind 0 uses TicketStepMapper with 14, kind 1 uses SuspendStepInvoker with 7, and any
        // other kind uses SuspendStepInvoker with 9.
        switch (kind) {
            case 0:
                Object result = source.collect(new TicketStepMapper(flowCollector, 14), continuation);
                // If the source suspended, COROUTINE_SUSPENDED is passed straight back so the
                // coroutine can resume later. Any other result means collection has finished, and
                // it is replaced with Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                Object result2 = source.collect(new SuspendStepInvoker(flowCollector, 7), continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            default:
                Object result3 = source.collect(new SuspendStepInvoker(flowCollector, 9), continuation);
                return result3 == CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
        }
    }
}
