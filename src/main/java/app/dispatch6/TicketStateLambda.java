/*
 * Re-invokes one of two composables with the captured force-stop info: kind 0 calls
 * HoldCountSection, and any other kind calls GaldeBexComposables.showDetailRow. Both pass
 * updateChangedFlags(1), and the incoming integer is unboxed and discarded.
 */
package app.dispatch6;

import app.ticket.forcestop.TicketUsageForceStopInfo;
import app.ui8.GaldeBexComposables;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TicketStateLambda implements Function2 {
    public final int kind;
    public final TicketUsageForceStopInfo source;

    public TicketStateLambda(TicketUsageForceStopInfo source, int unused, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int variant = this.kind;
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        switch (variant) {
            case 0: {
                TicketHistoryComposablesKt.HoldCountSection(this.source, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                GaldeBexComposables.showDetailRow(this.source, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
