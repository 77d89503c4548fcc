/*
 * Captures the arguments for CaptionText and replays them when invoked with a Composer.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;
import text.TextStyle;

public final class ParamsComposeLambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    /**
     * These are CaptionText's third and fourth arguments, first before second.
     */
    public final long first;
    public final long second;
    public final TextStyle style;
    public final int flags;
    public final int flags2;

    public ParamsComposeLambda(String str, Modifier Modifier, long j, long j2, TextStyle textStyle, int i, int i2) {
        this.label = str;
        this.modifier = Modifier;
        this.first = j;
        this.second = j2;
        this.style = textStyle;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String text = label;
        Modifier modifier = this.modifier;
        long firstValue = first;
        long secondValue = second;
        TextStyle textStyle = style;

        // Only flags is adjusted: bit 1 is set before updateChangedFlags, so 2 reaches it as 3.
        // flags2 is passed on as stored.
        int changed = ComposeUtils.updateChangedFlags(flags | 1);
        ComponentsKt.CaptionText(text, modifier, firstValue, secondValue, textStyle, composer, changed, flags2);

        return Unit.INSTANCE;
    }
}
