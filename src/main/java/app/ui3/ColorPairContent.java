/*
 * Replays a call to AppComponents.CheckableSwitch with a captured enabled flag, change callback,
 * modifier, four color values and its change and mask integers. The composer comes from the first
 * argument of invoke.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorPairContent implements Function2 {
    public final boolean enabled;

    public final Function1 onChange;

    public final androidx.compose.ui.Modifier modifier;

    public final long colorA;

    public final long colorB;

    public final long colorC;

    public final long colorD;

    public final int changed;

    public final int mask;

    public ColorPairContent(boolean enabled, Function1 onChange, androidx.compose.ui.Modifier modifier, long colorA, long colorB, long colorC, long colorD, int changed, int mask) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        s2.i0_2 composer = (s2.i0_2) o1;
        // Bit 0 of changed is set before it passes through s2.h_2.Q, and mask goes through
        // unchanged as the last argument.
        AppComponents.CheckableSwitch(this.enabled, this.onChange, this.modifier, this.colorA, this.colorB, this.colorC, this.colorD, composer, s2.h_2.Q(this.changed | 1), this.mask);
        return Unit.INSTANCE;
    }
}
