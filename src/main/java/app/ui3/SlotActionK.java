/*
 * Replays a ComponentsKt.ButtonDetail call with a stored selected flag, click callback, painter
 * and size each time it is invoked with a composer.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotActionK implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final u3.c_2 painter;
    public final float size;
    public final int changed;

    public SlotActionK(boolean z, Function0 function0, u3.c_2 painter, float f, int i) {
        this.selected = z;
        this.onClick = function0;
        this.painter = painter;
        this.size = f;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s2.i0_2 composer = (s2.i0_2) obj;
        ((Number) obj2).intValue();
        // changed gets bit 1 forced, so 0 gives Q(1); the int passed to invoke is cast and
        // ignored.
        int changedFlags = s2.h_2.Q(this.changed | 1);
        ComponentsKt.ButtonDetail(this.selected, this.onClick, this.painter, this.size, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
