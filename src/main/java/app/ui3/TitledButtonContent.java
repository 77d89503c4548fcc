/*
 * Replays a call to ComponentsKt.TopAppBar with a captured title, click action, modifier, two
 * flags, an int limit, start and end slots, elevation, color and change callback. The composer
 * comes from the first argument of invoke.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledButtonContent implements Function2 {
    public final String title;
    public final Function0 onClick;

    /**
     * Both slots are typed as ComponentsKt itself and are handed to TopAppBar as its seventh and
     * eighth arguments.
     */
    public final ComponentsKt startSlot;

    public final ComponentsKt endSlot;

    public final float elevation;

    public final androidx.compose.ui.Modifier modifier;

    public final long color;

    public final boolean disabled;

    public final boolean isRtl;

    public final int limit;

    public final Function1 onChange;
    public final int mask;

    /**
     * The constructor takes disabled, isRtl and limit before the slots, while the fields are
     * declared in a different order. invoke uses the constructor order.
     */
    public TitledButtonContent(String title, Function0 onClick, androidx.compose.ui.Modifier modifier, boolean disabled, boolean isRtl, int limit, ComponentsKt startSlot, ComponentsKt endSlot, float elevation, long color, Function1 onChange, int changed, int mask) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.disabled = disabled;
        this.isRtl = isRtl;
        this.limit = limit;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.elevation = elevation;
        this.color = color;
        this.onChange = onChange;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        s2.i0_2 composer = (s2.i0_2) o1;
        ComponentsKt startSlot = this.startSlot;
        ComponentsKt endSlot = this.endSlot;
        // A fixed value of 1 goes through s2.h_2.Q in place of a captured change value, and mask
        // goes through unchanged.
        ComponentsKt.TopAppBar(this.title, this.onClick, this.modifier, this.disabled, this.isRtl, this.limit, startSlot, endSlot, this.elevation, this.color, this.onChange, composer, s2.h_2.Q(1), this.mask);
        return Unit.INSTANCE;
    }
}
