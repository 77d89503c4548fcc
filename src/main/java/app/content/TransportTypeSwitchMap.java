/*
 * Fills, once at class load, a table over the same TransportMode enum, numbering nineteen modes
 * from 1 to 19 in listed order; any constant it does not name keeps 0. It is independent of
 * TransportModeSwitchMap, so a switch must read the table built for it.
 */
package app.content;

import transit.TransportMode;

// Ordinal lookup table for switches over TransportMode.
public abstract class TransportTypeSwitchMap {
    public static final int[] $SwitchMap$transit$TransportMode;

    static {
        // The length equals the enum's constant count, so every ordinal indexes in range.
        int[] is = new int[TransportMode.values().length];
        // A NoSuchFieldError for a constant absent at run time is swallowed, leaving that slot 0.
        try {
            is[TransportMode.TRAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.LTD_EXPRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.BUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.SHIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.HIGHWAY_BUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.AIRPLANE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.SHINKANSEN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.NEW_EXPRESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.ON_DEMAND_BUS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.TAXI.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // CAR gets 11 here, while TransportModeSwitchMap gives it 1.
            is[TransportMode.CAR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.CAR_RENTAL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.HA_MO.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.TOYOTA_I_ROAD.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.CYCLE_SHARE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.I_ROAD.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.CAR_SHARING.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransportMode.BICYCLE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // WALK gets 19 here but 2 in TransportModeSwitchMap.
        try {
            is[TransportMode.WALK.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // The static field receives the array only after every slot is written.
        $SwitchMap$transit$TransportMode = is;
    }
}
