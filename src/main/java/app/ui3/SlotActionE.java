/*
 * Captures the arguments of a SubTextButton call and replays it each time it is invoked with a
 * composer. It keeps a single flag word, changed, plus defaults, matching the one flag parameter
 * SubTextButton receives here.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotActionE implements Function2 {
    public final Function0 onClick;
    public final String text;
    /**
     * Forwarded as the third argument, between text and modifier.
     */
    public final String contentDescription;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long startColor;
    public final long endColor;
    public final long contentColor;
    public final long disabledColor;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final androidx.compose.ui.text.TextStyle subTextStyle;
    public final i2.b2_2 buttonColors;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final int changed;
    public final int defaults;

    public SlotActionE(Function0 function0, String str, String str2, androidx.compose.ui.Modifier modifier, boolean z, androidx.compose.ui.graphics.Shape shape, long j, long j2, long j3, long j4, androidx.compose.ui.text.TextStyle textStyle, androidx.compose.ui.text.TextStyle textStyle2, i2.b2_2 buttonColors, androidx.compose.foundation.layout.PaddingValues padding, int i, int i2) {
        this.onClick = function0;
        this.text = str;
        this.contentDescription = str2;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.startColor = j;
        this.endColor = j2;
        this.contentColor = j3;
        this.disabledColor = j4;
        this.textStyle = textStyle;
        this.subTextStyle = textStyle2;
        this.buttonColors = buttonColors;
        this.padding = padding;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s2.i0_2 composer = (s2.i0_2) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. Flags come from changed with bit 1 set, so 8 gives Q(9),
        // and defaults is forwarded as it is.
        int changedFlags = s2.h_2.Q(this.changed | 1);
        ComponentsKt.SubTextButton(this.onClick, this.text, this.contentDescription, this.modifier, this.enabled, this.shape, this.startColor, this.endColor, this.contentColor, this.disabledColor, this.textStyle, this.subTextStyle, this.buttonColors, this.padding, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
