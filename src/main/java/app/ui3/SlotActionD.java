/*
 * Captures the arguments of an AdBannerCard call and replays it, in the stored order, each time it
 * is invoked with a composer. There is no variant, so every invocation makes the same call. The
 * int given as invoke's second argument is cast to Number and dropped, and the two flag words
 * passed on come from the stored changed and changed1.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotActionD implements Function2 {
    public final Function0 onClick;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final Integer minWidth;
    public final Integer maxWidth;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long startColor;
    public final long endColor;
    public final long contentColor;
    public final long disabledColor;
    public final long borderColor;
    public final float elevation;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final i2.b2_2 buttonColors;
    public final androidx.compose.foundation.BorderStroke border;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Seventeen value arguments are followed by changed, changed1 and defaults, the same order
     * invoke forwards them in.
     */
    public SlotActionD(Function0 function0, String str, androidx.compose.ui.Modifier modifier, Integer num, Integer num2, boolean z, androidx.compose.ui.graphics.Shape shape, long j, long j2, long j3, long j4, long j5, float f, androidx.compose.ui.text.TextStyle textStyle, i2.b2_2 buttonColors, androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.layout.PaddingValues padding, int i, int i2, int i3) {
        this.onClick = function0;
        this.text = str;
        this.modifier = modifier;
        this.minWidth = num;
        this.maxWidth = num2;
        this.enabled = z;
        this.shape = shape;
        this.startColor = j;
        this.endColor = j2;
        this.contentColor = j3;
        this.disabledColor = j4;
        this.borderColor = j5;
        this.elevation = f;
        this.textStyle = textStyle;
        this.buttonColors = buttonColors;
        this.border = border;
        this.padding = padding;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s2.i0_2 composer = (s2.i0_2) obj;
        ((Number) obj2).intValue();
        // changed has bit 1 forced before Q, so 0 becomes 1; changed1 does not.
        int changedFlags = s2.h_2.Q(this.changed | 1);
        int changedFlags1 = s2.h_2.Q(this.changed1);
        ComponentsKt.AdBannerCard(this.onClick, this.text, this.modifier, this.minWidth, this.maxWidth, this.enabled, this.shape, this.startColor, this.endColor, this.contentColor, this.disabledColor, this.borderColor, this.elevation, this.textStyle, this.buttonColors, this.border, this.padding, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
