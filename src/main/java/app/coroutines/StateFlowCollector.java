/*
 * Adapts the flow held in field d of an n1_2 source so that each downstream collector is wrapped
 * by a kind-specific mapper before values reach it. b builds the wrapper, asks source.d to collect
 * into it, and converts any finished result to Unit. The COROUTINE_SUSPENDED marker is returned
 * untouched so the caller's coroutine can resume. Because source.d is read on every call to b,
 * each collection goes to whatever d refers to at that moment.
 */
package app.coroutines;

import app.fragment.handler.SwitchingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ticket.detail.TicketStepMapper;

import r70.n1_2;

public final class StateFlowCollector implements r70.i_2 {
    /**
     * Set once in the constructor. Values 0 to 8 each pick a wrapper and constructor argument;
     * every other value shares the default branch.
     */
    public final int kind;
    public final n1_2 source;

    public StateFlowCollector(n1_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // kind selects which mapping collector wraps the downstream collector.
    @Override
    public final Object b(r70.j_2 collector, Continuation continuation) {
        // Three wrapper families are used: SwitchingCollector for kinds 0 and 1, TicketStepMapper
        // for kinds 2 to 5, and ua.o_2 for kinds 6, 7 and 8 and the default. Only the second
        // constructor argument differs within a family.
        switch (kind) {
            case 0:
                {
                    // Kind 0 passes 2 and kind 1 passes 6 to SwitchingCollector; FlowCollector
                    // uses 1, 12 and 25 with the same class.
                    SwitchingCollector mapped = new SwitchingCollector(collector, 2);
                    Object collected = this.source.d.b(mapped, continuation);
                    // Example: with kind 0, if source.d.b returns any value other than
                    // COROUTINE_SUSPENDED, b returns Unit; if it returns the marker, that same
                    // object comes back.
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            case 1:
                {
                    SwitchingCollector mapped = new SwitchingCollector(collector, 6);
                    Object collected = this.source.d.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            case 2:
                {
                    // Kinds 2 to 5 pass 23, 26, 27 and 28 to TicketStepMapper.
                    TicketStepMapper mapped = new TicketStepMapper(collector, 23);
                    Object collected = this.source.d.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            case 3:
                {
                    TicketStepMapper mapped = new TicketStepMapper(collector, 26);
                    Object collected = this.source.d.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            case 4:
                {
                    TicketStepMapper mapped = new TicketStepMapper(collector, 27);
                    Object collected = this.source.d.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            case 5:
                {
                    TicketStepMapper mapped = new TicketStepMapper(collector, 28);
                    Object collected = this.source.d.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            case 6:
                {
                    // Kinds 6, 7 and 8 pass 1, 3 and 4 to ua.o_2.
                    ua.o_2 mapped = new ua.o_2(collector, 1);
                    Object collected = this.source.d.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            case 7:
                {
                    ua.o_2 mapped = new ua.o_2(collector, 3);
                    Object collected = this.source.d.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            case 8:
                {
                    ua.o_2 mapped = new ua.o_2(collector, 4);
                    Object collected = this.source.d.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
            // Also reached by negative kinds and by any value above 8, which all get ua.o_2 with
            // argument 5.
            default:
                {
                    ua.o_2 mapped = new ua.o_2(collector, 5);
                    Object collected = this.source.d.b(mapped, continuation);
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : collected;
                }
        }
    }
}
