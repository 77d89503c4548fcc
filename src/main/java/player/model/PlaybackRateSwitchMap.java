/*
 * Lookup from a PlaybackRate ordinal to a switch case number from 1 to 6, with UNKNOWN mapped to
 * 1.
 */
package player.model;

public abstract class PlaybackRateSwitchMap {
    public static final int[] $SwitchMap$player$model$PlaybackRate;

    static {
        // The table is filled in a local array and is stored in the static field only after every
        // entry is set.
        int[] map = new int[PlaybackRate.values().length];
        map[PlaybackRate.UNKNOWN.ordinal()] = 1;
        map[PlaybackRate.RATE_0_25.ordinal()] = 2;
        map[PlaybackRate.RATE_0_5.ordinal()] = 3;
        map[PlaybackRate.RATE_1.ordinal()] = 4;
        map[PlaybackRate.RATE_1_5.ordinal()] = 5;
        map[PlaybackRate.RATE_2.ordinal()] = 6;
        $SwitchMap$player$model$PlaybackRate = map;
    }
}
