/*
 * Holds every argument of an action-button call and replays it when invoked with a composer,
 * choosing ActionButton or ActionButtonWithIcon by variant. Both targets receive the same
 * seventeen stored values in the same order, followed by the composer, two derived flag words and
 * defaults. The int that arrives as invoke's second argument is cast and dropped, so the stored
 * flags alone decide what is passed on.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotActionB implements Function2 {
    /**
     * 0 selects ActionButton. The constructor accepts any int, and every other value selects
     * ActionButtonWithIcon.
     */
    public final int variant;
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
    public final float elevation;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final float iconSize;
    public final q3.t_2 colorValue;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final boolean showIcon;
    /**
     * Two flag words are kept because each target takes two; in invoke, only this first word has
     * its low bit forced.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed through to the target unchanged.
     */
    public final int defaults;

    /**
     * Values are stored in declaration order. variant comes last and is the only one not forwarded
     * to either target.
     */
    public SlotActionB(Function0 function0, String str, androidx.compose.ui.Modifier modifier, Integer num, Integer num2, boolean z, androidx.compose.ui.graphics.Shape shape, long j, long j2, long j3, long j4, float f, androidx.compose.ui.text.TextStyle textStyle, float f2, q3.t_2 colorValue, androidx.compose.foundation.layout.PaddingValues padding, boolean z2, int i, int i1, int i2, int variant) {
        this.variant = variant;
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
        this.elevation = f;
        this.textStyle = textStyle;
        this.iconSize = f2;
        this.colorValue = colorValue;
        this.padding = padding;
        this.showIcon = z2;
        this.changed = i;
        this.changed1 = i1;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s2.i0_2 composer = (s2.i0_2) obj;
        ((Number) obj2).intValue();
        // Only the first word is ORed with 1, so changed 6 gives Q(7) while changed1 6 gives Q(6).
        int changedFlags = s2.h_2.Q(this.changed | 1);
        int changedFlags1 = s2.h_2.Q(this.changed1);
        switch (this.variant) {
            case 0:
                ComponentsKt.ActionButton(this.onClick, this.text, this.modifier, this.minWidth, this.maxWidth, this.enabled, this.shape, this.startColor, this.endColor, this.contentColor, this.disabledColor, this.elevation, this.textStyle, this.iconSize, this.colorValue, this.padding, this.showIcon, composer, changedFlags, changedFlags1, this.defaults);
                break;
            default:
                ComponentsKt.ActionButtonWithIcon(this.onClick, this.text, this.modifier, this.minWidth, this.maxWidth, this.enabled, this.shape, this.startColor, this.endColor, this.contentColor, this.disabledColor, this.elevation, this.textStyle, this.iconSize, this.colorValue, this.padding, this.showIcon, composer, changedFlags, changedFlags1, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
