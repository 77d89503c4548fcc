/*
 * Captures a ComponentsKt.ToolbarWithTitle call, including a ComponentsKt instance passed as one
 * of its arguments, and replays it with the stored values each time it is invoked with a composer.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotActionI implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle;
    public final boolean enabled;
    public final boolean showIcon;
    public final u3.c_2 painter;
    public final ComponentsKt components;
    public final long color;
    public final int changed;
    public final int defaults;

    public SlotActionI(String str, Function0 function0, androidx.compose.ui.Modifier modifier, String str2, boolean z, boolean z2, u3.c_2 painter, ComponentsKt components, long j, int i, int i2) {
        this.title = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.subtitle = str2;
        this.enabled = z;
        this.showIcon = z2;
        this.painter = painter;
        this.components = components;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s2.i0_2 composer = (s2.i0_2) obj;
        ((Number) obj2).intValue();
        // Only changed gets bit 1 forced, so 2 gives Q(3); defaults is forwarded as it is, and the
        // incoming int is ignored.
        int changedFlags = s2.h_2.Q(this.changed | 1);
        ComponentsKt.ToolbarWithTitle(this.title, this.onClick, this.modifier, this.subtitle, this.enabled, this.showIcon, this.painter, this.components, this.color, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
