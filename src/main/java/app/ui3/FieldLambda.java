/*
 * Draws one of three composables from a boolean, a payload and two int flags. kind picks the
 * composable, and with it the type that payload must have.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import app.purchase.TicketBuyingUiKt;
import app.ui8.NetworkErrorScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

public final class FieldLambda implements Function2 {
    public final boolean flag;
    /**
     * Kind 0 needs a Modifier, kind 1 a String and any other kind a Function0. A payload of the
     * wrong type fails at its cast in invoke.
     */
    public final Object payload;
    public final int flags;
    public final int flags2;

    public final int kind;

    /**
     * Shortcut for kind 1, where the payload is a String. i becomes flags and i2 becomes flags2.
     */
    public FieldLambda(int i, int i2, String str, boolean z) {
        this.kind = 1;
        this.payload = str;
        this.flag = z;
        this.flags = i;
        this.flags2 = i2;
    }

    public FieldLambda(boolean z, Object payload, int i, int i2, int kind) {
        this.kind = kind;
        this.flag = z;
        this.payload = payload;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // All three branches share this single Composer cast.
        Composer composer = (Composer)obj;

        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) payload;
                int changed = (Integer)obj2;
                // Bit 1 of flags is set before updateChangedFlags, so a stored 6 reaches it as 7.
                // flags2 is passed through unchanged as the last argument, here and in the other
                // branches.
                int changedFlags = ComposeUtils.updateChangedFlags(flags | 1);
                int defaultFlags = flags2;
                boolean z2 = flag;
                ComponentsKt.LoadingOverlay(z2, modifier, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
            }

            case 1: {
                String text = (String)payload;
                int changed = (Integer)obj2;
                int changedFlags = ComposeUtils.updateChangedFlags(flags | 1);
                int defaultFlags = flags2;
                boolean z = flag;
                // Argument order differs between branches: the flag comes first for kind 0 and the
                // default, but second here, after the text.
                TicketBuyingUiKt.showPaymentMethod(text, z, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
            }

            default: {
                Function0 callback = (Function0) payload;
                int changed = (Integer)obj2;
                int changedFlags = ComposeUtils.updateChangedFlags(flags | 1);
                int defaultFlags = flags2;
                boolean z = flag;
                NetworkErrorScreens.showNetworkError(z, callback, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
