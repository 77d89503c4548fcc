/*
 * Builds lookup tables that turn TransportMode and SpotCategory constants into small case numbers,
 * indexed by ordinal, so a switch can branch on fixed numbers.
 */
package app.map2;

import app.spot.SpotCategory;
import app.transport.TransportMode;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$transport$TransportMode;
    public static final int[] $SwitchMap$app$spot$SpotCategory;

    static {
        // The array is sized to the current constant count, and constants not listed keep 0. For
        // example, any TransportMode other than SHIP and AIRPLANE maps to 0.
        int[] modes = new int[TransportMode.values().length];
        // Each store is guarded on its own. If a constant is missing at run time, NoSuchFieldError
        // skips just that entry and the rest still fill in.
        try {
            modes[TransportMode.SHIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[TransportMode.AIRPLANE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$transport$TransportMode = modes;
        // SpotCategory numbers run from 1 to 7 in listing order, from FEATURE to OTHER.
        int[] categories = new int[SpotCategory.values().length];
        try {
            categories[SpotCategory.FEATURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categories[SpotCategory.WATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categories[SpotCategory.PLAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categories[SpotCategory.EAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categories[SpotCategory.SHOPPING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categories[SpotCategory.BEAUTY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            categories[SpotCategory.OTHER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$spot$SpotCategory = categories;
    }
}
