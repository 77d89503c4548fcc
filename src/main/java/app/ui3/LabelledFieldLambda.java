/*
 * Holds every argument for LabelWithIcon and, when invoked with a Composer, passes them on
 * unchanged apart from the flags.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import color.Color;
import filter.ColorFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

/**
 * All fields are final, so each invocation redraws with the values captured at construction.
 */
public final class LabelledFieldLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    /**
     * These are Integer rather than int, so they may be null and are forwarded as they are.
     */
    public final Integer minValue;
    public final Integer maxValue;
    public final Color color;
    public final ColorFilter colorFilter;
    public final int flags;
    public final int flags2;

    /**
     * Parameters map to fields in order: str is title, str2 is subtitle, and num and num2 are
     * minValue and maxValue.
     */
    public LabelledFieldLambda(String str, Modifier Modifier, String str2, Integer num, Integer num2, Color color, ColorFilter colorFilter, int i, int i2) {
        this.title = str;
        this.modifier = Modifier;
        this.subtitle = str2;
        this.minValue = num;
        this.maxValue = num2;
        this.color = color;
        this.colorFilter = colorFilter;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number) obj2).intValue();
        String title = this.title;
        Modifier modifier = this.modifier;
        String sub = this.subtitle;
        Integer min = this.minValue;
        Integer max = this.maxValue;
        Color c = this.color;
        ColorFilter filter = this.colorFilter;
        // Bit 1 of flags is set before updateChangedFlags, so a stored 8 reaches it as 9. flags2
        // goes through untouched as the last argument.
        int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        int i2 = this.flags2;

        ComponentsKt.LabelWithIcon(title, modifier, sub, min, max, c, filter, composer, changed, i2);
        return Unit.INSTANCE;
    }
}
