/*
 * Holds four untyped slots plus a modifier, a flag and two integers, and on invoke passes them to
 * either an action button or a route point detail composable. Each constructor fixes kind and the
 * runtime types stored in the slots. invoke casts the slots back to those types, so the slot
 * contents must match the kind.
 */
package app.ticket.nav;

import androidx.compose.ui.Modifier;
import app.mystation.ui.DetailScreen;
import app.mystation.ui.RouteDetailUi;
import app.route.RouteDetail;
import app.route.RoutePoint;
import app.ui8.TicketComponents;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

// Composable content lambda with four generic arguments; the constructor used selects the target.
public final class QuadDispatchInvoker implements Function2 {
    public final int kind;
    /**
     * Typed as Object so one field can hold either constructor's value; a mismatch only surfaces
     * as a ClassCastException in invoke.
     */
    public final Object first; // Function0 or RouteDetail
    public final Object second; // String or RoutePoint
    public final Object third; // String or List
    public final Object fourth; // String or DetailScreen
    public final Modifier state;
    public final boolean enabled;
    public final int mask;
    public final int changed;

    public QuadDispatchInvoker(Function0 first, String second, String third, String fourth, Modifier state, boolean enabled, int mask, int changed) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
        this.enabled = enabled;
        this.mask = mask;
        this.changed = changed;
    }

    /**
     * The flag and modifier come before the slots here, matching the argument order of
     * showPointDetail.
     */
    public QuadDispatchInvoker(RouteDetail first, boolean enabled, Modifier state, RoutePoint second, List third, DetailScreen fourth, int mask, int changed) {
        kind = 1;
        this.first = first;
        this.enabled = enabled;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.mask = mask;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
            {
                i0_2 composer = (i0_2) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of mask is set before h_2.Q, so mask 4 becomes 5, while changed
                // is passed unaltered.
                TicketComponents.showActionButton((Function0) first, (String) second, (String) third, (String) fourth, state, enabled, composer, h_2.Q(mask | 1), changed);
                break;
            }
            default:
            {
                i0_2 composer = (i0_2) obj;
                ((Integer) obj2).intValue();
                RouteDetailUi.showPointDetail((RouteDetail) first, enabled, state, (RoutePoint) second, (List) third, (DetailScreen) fourth, composer, h_2.Q(mask | 1), changed);
            }

        }
        return Unit.INSTANCE;
    }
}
