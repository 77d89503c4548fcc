/*
 * Builds an array at class load, indexed by WalkMode ordinal, that maps WALK to 1 and BARRIER_FREE
 * to 2. Other slots stay 0, and a constant missing at run time is skipped.
 */
package app.route2;

import walk.WalkMode;

public abstract class TransportModeMap {
    public static final int[] $SwitchMap$walk$WalkMode;

    static {
        int[] mapping = new int[WalkMode.values().length];
        try {
            mapping[WalkMode.WALK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalkMode.BARRIER_FREE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$walk$WalkMode = mapping;
    }
}
