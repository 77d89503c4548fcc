/*
 * Draws one of two button composables from arguments captured at construction, when invoked with a
 * Composer and an int. Kind 0 draws SavedCountFooter and any other kind draws StepperButton, and
 * both receive the same fields in the same order.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;
import app.ticket.ui.TicketScreenKt;

public final class ButtonLambda implements Function2 {
    public final int kind;

    public final int flags;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags2;
    public final int flags3;

    /**
     * The parameter i becomes flags2 and i2 becomes flags3, and kind is taken last.
     */
    public ButtonLambda(int flags, boolean enabled, Function0 onClick, Modifier Modifier, int i, int i2, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = Modifier;
        this.flags2 = i;
        this.flags3 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches set bit 1 of flags2 before updateChangedFlags, so a stored 4 reaches it as
        // 5. flags3 is passed on unchanged as the last argument, and flags goes first.
        switch (kind) {
            case 0: {
                Composer composer = (Composer)obj;
                ((Number)obj2).intValue();

                int changed = ComposeUtils.updateChangedFlags(flags2 | 1);

                ComponentsKt.SavedCountFooter(flags, enabled, onClick, modifier, composer, changed, flags3);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) obj;
                ((Number)obj2).intValue();

                int changed = ComposeUtils.updateChangedFlags(flags2 | 1);

                TicketScreenKt.StepperButton(flags, enabled, onClick, modifier, composer, changed, flags3);
                return Unit.INSTANCE;
            }
        }
    }
}
