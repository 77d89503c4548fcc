/*
 * Fills an array indexed by DroppedEventType ordinal once at class load, mapping the seven
 * constants from STOP to OTHER onto 1 through 7.
 */
package app.ui.route;

import app.route.model.DroppedEventType;

// Switch table from operation status ordinals to case indices.
public abstract class StopEventOrdinals {
    public static final int[] $SwitchMap$app$route$model$DroppedEventType;

    static {
        // The length comes from values(), so a constant not assigned below reads 0.
        int[] table = new int[DroppedEventType.values().length];
        try {
            // A NoSuchFieldError for one constant is caught separately, leaving that slot at 0
            // while later slots still fill.
            table[DroppedEventType.STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[DroppedEventType.RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[DroppedEventType.NORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[DroppedEventType.DELAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[DroppedEventType.CONDITION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[DroppedEventType.CHANGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[DroppedEventType.OTHER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Set only after every entry is filled, within the static initializer.
        $SwitchMap$app$route$model$DroppedEventType = table;
    }
}
