/*
 * Wraps a source flow so that each downstream collector gets its values through a mapping
 * collector chosen by kind. b builds the wrapper, hands it to the source's own b, and turns any
 * finished result into Unit. The COROUTINE_SUSPENDED marker is passed back unchanged so the
 * calling coroutine can be resumed later.
 */
package app.coroutines;

import app.fragment.handler.SwitchingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ticket.detail.TicketStepMapper;

import app.category.SuspendCollector;

public final class FlowCollector implements r70.i_2 {
    /**
     * Fixed at construction; b reads it on every call.
     */
    public final int kind;
    public final SuspendCollector source;

    public FlowCollector(SuspendCollector source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // kind selects which mapping collector wraps the downstream collector.
    @Override
    public final Object b(r70.j_2 collector, Continuation continuation) {
        // Kinds 0, 1 and 2 use SwitchingCollector with mode arguments 1, 12 and 25. Every other
        // value, negatives included, falls to TicketStepMapper with 6.
        switch (kind) {
            case 0:
                {
                    SwitchingCollector mapped = new SwitchingCollector(collector, 1);
                    Object collected = this.source.b(mapped, continuation);
                    // Returning the marker itself matters: replacing it with Unit would report
                    // collection as complete while it is still pending.
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            case 1:
                {
                    SwitchingCollector mapped = new SwitchingCollector(collector, 12);
                    Object collected = this.source.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            case 2:
                {
                    SwitchingCollector mapped = new SwitchingCollector(collector, 25);
                    Object collected = this.source.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            default:
                {
                    TicketStepMapper mapped = new TicketStepMapper(collector, 6);
                    Object collected = this.source.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
        }
    }
}
