/*
 * Wraps a stored modifier and flag as a two-argument invoke that takes a composer and an integer,
 * then calls one of two composables. The constructor taking the modifier first sets kind 0, and
 * the one taking the flag first sets kind 1.
 */
package app.ticket.nav;

import androidx.compose.ui.Modifier;
import app.ui8.GaldeBexComposables;
import jalnoza.GaldeBexKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

// Composable content lambda taking a modifier and a flag; the constructor used selects the target.
public final class BoolDispatchInvoker implements Function2 {
    /**
     * 0 calls showEmptyState; any other value calls updatedTimeText.
     */
    public final int kind;
    public final Modifier state;
    public final boolean enabled;

    public BoolDispatchInvoker(Modifier state, boolean enabled, int id) {
        kind = 0;
        this.state = state;
        this.enabled = enabled;
    }

    public BoolDispatchInvoker(boolean enabled, Modifier state, int id) {
        kind = 1;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        i0_2 composer = (i0_2) obj;
        ((Integer) obj2).intValue();
        // Both targets get a fixed value through h_2.Q instead of the incoming integer: 1 for the
        // empty state and 49 for the time text.
        switch (kind) {
            case 0:
                GaldeBexComposables.showEmptyState(h_2.Q(1), state, composer, enabled);
                return Unit.INSTANCE;
            default:
                GaldeBexKt.updatedTimeText(h_2.Q(49), state, composer, enabled);
                return Unit.INSTANCE;
        }
    }
}
