/*
 * Stores a modifier, two floats, a long and two flag ints, and on invoke replays either
 * ComponentsKt.VerticalSpacer or i2.s1_2.f with them. Which target is used depends only on the
 * constructor that built the object.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotActionF implements Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final long duration;
    public final float height;
    public final int changed;
    public final int flags;

    /**
     * The float-then-long parameter order selects variant 0.
     */
    public SlotActionF(androidx.compose.ui.Modifier modifier, float f, long j, float f2, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.width = f;
        this.duration = j;
        this.height = f2;
        this.changed = i;
        this.flags = i2;
    }

    /**
     * The long-then-float order selects variant 1; the stored fields are the same.
     */
    public SlotActionF(androidx.compose.ui.Modifier modifier, long j, float f, float f2, int i, int i2) {
        this.variant = 1;
        this.modifier = modifier;
        this.duration = j;
        this.width = f;
        this.height = f2;
        this.changed = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s2.i0_2 composer = (s2.i0_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = s2.h_2.Q(this.changed | 1);
        switch (this.variant) {
            case 0:
                // Both targets take the floats first and the modifier and composer last, so the
                // argument order here differs from the constructors'.
                ComponentsKt.VerticalSpacer(this.width, this.height, changedFlags, this.flags, this.duration, this.modifier, composer);
                break;
            default:
                i2.s1_2.f(this.width, this.height, changedFlags, this.flags, this.duration, this.modifier, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
