/*
 * Maps SnsSite ordinals to case numbers once at class load, INSTAGRAM to 1 and OTHER to 2.
 */
package app.content;

// Ordinal lookup table for switches over SnsSite.
public abstract class SnsSiteSwitchMap {
    public static final int[] $SwitchMap$content$SnsSite;

    static {
        int[] is = new int[SnsSite.values().length];
        // Each try keeps a constant missing at run time from aborting class initialization.
        try {
            is[SnsSite.INSTAGRAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SnsSite.OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$content$SnsSite = is;
    }
}
