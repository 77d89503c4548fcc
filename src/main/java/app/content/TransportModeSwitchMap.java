/*
 * Builds once at class load a table sending the ordinals of CAR, WALK and BARRIER_FREE to cases 1,
 * 2 and 3; every other TransportMode keeps 0, a switch's default branch.
 */
package app.content;

import transit.TransportMode;

// Ordinal lookup table for switches over TransportMode.
public abstract class TransportModeSwitchMap {
    public static final int[] $SwitchMap$transit$TransportMode;

    static {
        int[] is = new int[TransportMode.values().length];
        try {
            is[TransportMode.CAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.WALK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.BARRIER_FREE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$transit$TransportMode = is;
    }
}
