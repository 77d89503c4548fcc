/*
 * Builds a table indexed by lifecycle event ordinal that holds 1 for ON_PAUSE, 2 for ON_RESUME and
 * 0 for every other event.
 */
package app.ui3;

// Maps lifecycle event ordinals to switch case numbers.
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$u7$r_2;

    static {
        int[] map = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$u7$r_2 = map;
    }
}
