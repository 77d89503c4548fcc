/*
 * Holds a modifier and bike share data, and when invoked with a composer passes them to one of two
 * composables chosen by the kind given at construction.
 */
package app.ticket.nav;

import androidx.compose.ui.Modifier;
import app.ui8.DocomoTicketComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

// Composable content lambda; kind 0 renders the bike share card, any other kind the header.
public final class DispatchInvoker implements Function2 {
    public final int kind;
    public final Modifier state;
    public final MyTicketDocomoBikeSingleData owner;

    /**
     * kind comes straight from the caller, so any value other than 0 selects the header.
     */
    public DispatchInvoker(Modifier state, MyTicketDocomoBikeSingleData owner, int id, int kind) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        i0_2 composer = (i0_2) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed but its value is dropped; both composables receive
        // h_2.Q(1) instead.
        switch (kind) {
            case 0:
                DocomoTicketComposables.DocomoBikeShareCard(state, owner, composer, h_2.Q(1));
                return Unit.INSTANCE;
            default:
                DocomoTicketComposables.DocomoBikeShareHeader(state, owner, composer, h_2.Q(1));
                return Unit.INSTANCE;
        }
    }
}
