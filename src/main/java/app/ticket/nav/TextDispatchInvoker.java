/*
 * Stores a text, a modifier, a flag and a mask, and on invoke passes them with the composer to
 * either a section header or a status row composable. The constructor taking the flag before the
 * modifier sets kind 0 and the other sets kind 1, so swapping the argument order changes which
 * composable renders.
 */
package app.ticket.nav;

import androidx.compose.ui.Modifier;
import app.ui8.TicketListComposables;
import app.ui8.UiComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

// Composable content lambda taking a text, a modifier and a flag; the constructor used selects the target.
public final class TextDispatchInvoker implements Function2 {
    public final int kind;
    public final String text;
    public final Modifier state;
    public final boolean flag;
    public final int mask;

    public TextDispatchInvoker(String text, Modifier state, boolean flag, int mask) {
        kind = 1;
        this.text = text;
        this.state = state;
        this.flag = flag;
        this.mask = mask;
    }

    public TextDispatchInvoker(String text, boolean flag, Modifier state, int mask) {
        kind = 0;
        this.text = text;
        this.flag = flag;
        this.state = state;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        i0_2 composer = (i0_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Both branches OR 1 into the mask, so mask 0 and mask 1 both reach h_2.Q as 1.
                TicketListComposables.SectionHeader(h_2.Q(mask | 1), state, text, composer, flag);
                return Unit.INSTANCE;
            default:
                UiComponents.StatusRow(h_2.Q(mask | 1), state, text, composer, flag);
                return Unit.INSTANCE;
        }
    }
}
