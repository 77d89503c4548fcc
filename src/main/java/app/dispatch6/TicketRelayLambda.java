/*
 * Re-invokes a refund dialog composable with the captured item, click handler and flags: kind 0
 * calls UnavailableRefundDialog, and any other kind calls AvailableRefundDialog. The incoming
 * integer is unboxed and discarded; the stored flags with bit 0 set pass through
 * updateChangedFlags.
 */
package app.dispatch6;

import ticket.TicketPurchaseDetailRefundInfo;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TicketRelayLambda implements Function2 {
    public final int kind;
    public final TicketPurchaseDetailRefundInfo item;
    /**
     * This handler is passed on unchanged to whichever dialog is chosen.
     */
    public final Function1 onClick;
    public final int flags;

    public TicketRelayLambda(TicketPurchaseDetailRefundInfo item, Function1 onClick, int flags, int i) {
        this.kind = i;
        this.item = item;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int variant = this.kind;
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        switch (variant) {
            case 0: {
                TicketHistoryComposablesKt.UnavailableRefundDialog(this.item, this.onClick, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                TicketHistoryComposablesKt.AvailableRefundDialog(this.item, this.onClick, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
