/*
 * Captures every argument of SearchResultUiKt.WaypointField as a two-argument function, so the
 * field can be composed again with the same values. invoke receives the composer and an Integer
 * and forwards everything to WaypointField.
 */
package app.route2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.i0_2;

public final class RouteItemContent implements Function2 {
    public final int index;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final float segmentIndex;
    public final float totalWidth;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public RouteItemContent(int index, String text, androidx.compose.ui.Modifier modifier, boolean enabled, float segmentIndex, float totalWidth, Function0 onClick, int changed, int defaults) {
        this.index = index;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.segmentIndex = segmentIndex;
        this.totalWidth = totalWidth;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the i0_2 composer. obj2 is only cast and null-checked through getClass and
        // its value is ignored, so a non-Integer throws ClassCastException and null throws
        // NullPointerException.
        i0_2 composer = (i0_2) obj;
        ((Integer) obj2).getClass();
        // The stored changed value has its lowest bit forced on before s2.h_2.Q sees it; for
        // example, 6 becomes 7.
        SearchResultUiKt.WaypointField(this.index, this.text, this.modifier, this.enabled, this.segmentIndex, this.totalWidth, this.onClick, composer, s2.h_2.Q(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
