/*
 * Replays a call to ComponentsKt.TextButtonItem with captured text, click action, modifier, color,
 * optional bounds, elevation and text style. The composer comes from the first argument of invoke.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedTextContent implements Function2 {
    public final String text;
    public final Function0 onClick;

    public final androidx.compose.ui.Modifier modifier;

    public final long color;

    /**
     * Boxed Integer, so minWidth and maxWidth may be null and are forwarded without being unboxed.
     */
    public final Integer minWidth;

    public final Integer maxWidth;

    public final float elevation;

    public final androidx.compose.ui.text.TextStyle shape;
    public final int changed;

    public final int mask;

    public SizedTextContent(String text, Function0 onClick, androidx.compose.ui.Modifier modifier, long color, Integer minWidth, Integer maxWidth, float elevation, androidx.compose.ui.text.TextStyle shape, int changed, int mask) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.elevation = elevation;
        this.shape = shape;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        s2.i0_2 composer = (s2.i0_2) o1;
        // The arguments are forwarded in the order they were captured. Bit 0 of changed is set
        // before s2.h_2.Q, and mask is passed as the last argument.
        ComponentsKt.TextButtonItem(this.text, this.onClick, this.modifier, this.color, this.minWidth, this.maxWidth, this.elevation, this.shape, composer, s2.h_2.Q(this.changed | 1), this.mask);
        return Unit.INSTANCE;
    }
}
