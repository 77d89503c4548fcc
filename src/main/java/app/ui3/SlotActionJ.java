/*
 * Replays a ComponentsKt.OutlinedTextFieldStamp call with a stored text, the modifier kept in
 * style, a text style and two longs each time it is invoked with a composer.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotActionJ implements Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier style;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final long startColor;
    public final long endColor;

    /**
     * The last int is not stored, so no caller value feeds the flags.
     */
    public SlotActionJ(String str, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle textStyle, long j, long j2, int unused) {
        this.text = str;
        this.style = modifier;
        this.textStyle = textStyle;
        this.startColor = j;
        this.endColor = j2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s2.i0_2 composer = (s2.i0_2) obj;
        ((Number) obj2).intValue();
        // Flags are always Q(1), whatever was passed at construction or to invoke.
        int changedFlags = s2.h_2.Q(1);
        ComponentsKt.OutlinedTextFieldStamp(this.text, this.style, this.textStyle, this.startColor, this.endColor, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
