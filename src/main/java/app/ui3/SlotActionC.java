/*
 * Stores the full argument list of a text call and replays it when invoked with a composer.
 * variant 0 sends it to AppComponents.StyledText and any other value sends it to i2.o8_2.b. In
 * both cases the same fifteen values go in the same order, followed by the composer, two flag
 * words and defaults. The incoming int argument is cast and ignored.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SlotActionC implements Function2 {
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int variant;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final long fontSize;
    public final androidx.compose.ui.text.font.FontWeight fontWeight;
    public final long letterSpacing;
    public final androidx.compose.ui.text.style.TextDecoration textDecoration;
    public final androidx.compose.ui.text.style.TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final androidx.compose.ui.text.TextStyle style;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The three ints before variant become changed, changed1 and defaults, in that order, matching
     * how invoke forwards them.
     */
    public SlotActionC(String str, androidx.compose.ui.Modifier modifier, long j, long j2, androidx.compose.ui.text.font.FontWeight fontWeight, long j3, androidx.compose.ui.text.style.TextDecoration textDecoration, androidx.compose.ui.text.style.TextAlign textAlign, long j4, int i, boolean z, int i2, int i3, Function1 function1, androidx.compose.ui.text.TextStyle style, int i4, int i5, int i6, int variant) {
        this.variant = variant;
        this.text = str;
        this.modifier = modifier;
        this.color = j;
        this.fontSize = j2;
        this.fontWeight = fontWeight;
        this.letterSpacing = j3;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = j4;
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.minLines = i3;
        this.onTextLayout = function1;
        this.style = style;
        this.changed = i4;
        this.changed1 = i5;
        this.defaults = i6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s2.i0_2 composer = (s2.i0_2) obj;
        ((Number) obj2).intValue();
        // Only changed gets bit 1 set before Q; changed1 goes in as stored, and defaults does not
        // pass through Q at all.
        int changedFlags = s2.h_2.Q(this.changed | 1);
        int changedFlags1 = s2.h_2.Q(this.changed1);
        switch (this.variant) {
            case 0:
                AppComponents.StyledText(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, composer, changedFlags, changedFlags1, this.defaults);
                break;
            default:
                i2.o8_2.b(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, composer, changedFlags, changedFlags1, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
