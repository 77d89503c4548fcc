/*
 * A lookup from LayoutPattern ordinal to a switch case number. Patterns 01 to 04 get 1 to 4 and
 * pattern 09 gets 5; every other pattern's slot stays 0.
 */
package notice;

import app.benefit.click.LayoutPattern;

public abstract class LayoutPatternOrdinalMap {
    public static final int[] $SwitchMap$layout$LayoutPattern;

    static {
        // Sized by the enum's current constant count, so every ordinal indexes within bounds.
        int[] mapping = new int[LayoutPattern.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is caught so the remaining
        // entries still fill in.
        try {
            mapping[LayoutPattern.LayoutPattern01.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutPattern.LayoutPattern02.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutPattern.LayoutPattern03.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutPattern.LayoutPattern04.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutPattern.LayoutPattern09.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$layout$LayoutPattern = mapping;
    }
}
