/*
 * Replays a call to AppComponents.CautionBalloon with a modifier, label text and two float values,
 * taking the composer from the first argument of invoke.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final String label;

    public final float start;

    public final float end;

    public final int changed;

    public LabelContent(androidx.compose.ui.Modifier modifier, String label, float start, float end, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.start = start;
        this.end = end;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        s2.i0_2 composer = (s2.i0_2) o1;
        // CautionBalloon gets no separate mask argument, only changed with bit 0 set and passed
        // through s2.h_2.Q.
        AppComponents.CautionBalloon(this.modifier, this.label, this.start, this.end, composer, s2.h_2.Q(this.changed | 1));
        return Unit.INSTANCE;
    }
}
