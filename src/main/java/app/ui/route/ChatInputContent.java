/*
 * Renders one labeled item with an enabled flag and a Function1 callback. Mode 0 draws
 * TrainInfoScreenKt.CheckableItem and mode 1 draws TicketHistoryComposablesKt.InputField. The two
 * constructors differ only in parameter order, and that order alone picks the mode.
 */
package app.ui.route;

import app.dispatch6.TicketHistoryComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

public final class ChatInputContent
        implements Function2 {
    public final int mode;
    public final String label;
    public final boolean enabled;
    public final Function1 onClick;

    /**
     * A String first selects mode 0.
     */
    public ChatInputContent(String label, boolean enabled, Function1 onClick, int unused) {
        this.mode = 0;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /**
     * A boolean first selects mode 1.
     */
    public ChatInputContent(boolean enabled, Function1 onClick, String label, int unused) {
        this.mode = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        i0_2 composer = (i0_2) composerObj;
        // Throws NullPointerException when the second argument is null; both branches pass
        // h_2.Q(1) instead of the caller's value.
        changedObj.getClass();
        switch (mode) {
            case 0:
                TrainInfoScreenKt.CheckableItem(h_2.Q(1), this.label, onClick, composer, enabled);
                return Unit.INSTANCE;
            default:
                TicketHistoryComposablesKt.InputField(h_2.Q(1), this.label, onClick, composer, enabled);
                return Unit.INSTANCE;
        }
    }
}
