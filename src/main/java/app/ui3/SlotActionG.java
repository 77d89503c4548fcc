/*
 * Replays a ComponentsKt.SpinnerLabel call with a stored modifier, a long and two flag ints each
 * time it is invoked with a composer.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotActionG implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long duration;
    public final int changed;
    public final int flags;

    public SlotActionG(androidx.compose.ui.Modifier modifier, long j, int i, int i2) {
        this.modifier = modifier;
        this.duration = j;
        this.changed = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s2.i0_2 composer = (s2.i0_2) obj;
        ((Number) obj2).intValue();
        // Only changed gets bit 1 forced; flags goes through untouched, and invoke's own int
        // argument is ignored.
        int changedFlags = s2.h_2.Q(this.changed | 1);
        ComponentsKt.SpinnerLabel(this.modifier, this.duration, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
