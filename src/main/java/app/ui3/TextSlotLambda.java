/*
 * Draws a single text string with BodyText for kind 0, or with CautionText for any other kind.
 */
package app.ui3;

import app.ui8.TicketDialogComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

public final class TextSlotLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final String text;
    /**
     * Bit 1 is set before updateChangedFlags on each invoke, so a stored 2 reaches it as 3.
     */
    public final int changed;

    /**
     * kind is the last argument, after the text and the flags value.
     */
    public TextSlotLambda(String str, int i, int kind) {
        this.kind = kind;
        this.text = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                int changedFlags = ComposeUtils.updateChangedFlags(changed | 1);
                ComponentsKt.BodyText(text, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                // Same flag handling as kind 0, but the text goes to CautionText instead.
                int changedFlags2 = ComposeUtils.updateChangedFlags(changed | 1);
                TicketDialogComponents.CautionText(text, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
