/*
 * Replays one of five composables that take only a modifier, a composer and flags, chosen by
 * variant. Variants 0 to 3 each call a different target with Q(changed | 1), and any other value
 * falls through to t1.a_2.b.
 */
package app.ui3;

import app.mystation2.MyStationComposables;
import app.ui8.SimpleContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotActionH implements Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    /**
     * Fixes variant at 4, which is the default branch, and discards its second int.
     */
    public SlotActionH(androidx.compose.ui.Modifier modifier, int ignored, int changed) {
        this.variant = 4;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The byte is not stored; it only gives this overload a different signature from the
     * three-argument one.
     */
    public SlotActionH(androidx.compose.ui.Modifier modifier, int changed, int variant, byte marker) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s2.i0_2 composer = (s2.i0_2) obj;
        // This is a cast to Integer, not to Number, so invoke needs a boxed Integer here; its
        // value is read but not used.
        Integer changedArg = (Integer) obj2;
        switch (this.variant) {
            case 0:
                changedArg.intValue();
                ComponentsKt.DebugTestingLabel(this.modifier, composer, s2.h_2.Q(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                changedArg.intValue();
                SimpleContent.Content(this.modifier, composer, s2.h_2.Q(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                changedArg.intValue();
                k1.p_2.a(this.modifier, composer, s2.h_2.Q(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                changedArg.intValue();
                MyStationComposables.drawPlaceholderRow(this.modifier, composer, s2.h_2.Q(this.changed | 1));
                return Unit.INSTANCE;
            default:
                changedArg.intValue();
                // This branch passes Q(1) as flags and hands the stored changed on as a separate
                // trailing argument.
                t1.a_2.b(this.modifier, composer, s2.h_2.Q(1), this.changed);
                return Unit.INSTANCE;
        }
    }
}
