/*
 * Stores a modifier, ticket data and an integer mask, and when invoked with a composer forwards
 * them to either the ticket detail buttons or the ticket panel composable. Only the four-argument
 * constructor sets kind 1.
 */
package app.ticket.nav;

import androidx.compose.ui.Modifier;
import app.ui8.TicketActionComposables;
import app.ui8.TicketComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

// Composable content lambda taking a modifier and the ticket data; the constructor used selects the target.
public final class MaskedDispatchInvoker implements Function2 {
    public final int kind;
    public final Modifier state;
    public final MyTicketSingleData host;
    public final int mask;

    public MaskedDispatchInvoker(Modifier state, MyTicketSingleData host, int mask) {
        kind = 0;
        this.state = state;
        this.host = host;
        this.mask = mask;
    }

    public MaskedDispatchInvoker(Modifier state, MyTicketSingleData host, int id, int mask) {
        kind = 1;
        this.state = state;
        this.host = host;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        i0_2 composer = (i0_2) obj;
        ((Integer) obj2).intValue();
        // kind 0 ORs 1 into the mask before passing it through h_2.Q, so mask 6 becomes 7. kind 1
        // passes h_2.Q(1) and hands the raw mask over as a separate argument.
        switch (kind) {
            case 0:
                TicketComponents.showTicketDetailButtons(state, host, composer, h_2.Q(mask | 1));
                return Unit.INSTANCE;
            default:
                TicketActionComposables.showTicketPanel(state, host, composer, h_2.Q(1), mask);
                return Unit.INSTANCE;
        }
    }
}
