/*
 * Builds a lookup from each PositionType ordinal to a case number: FIRST is 1, LAST is 2, and any
 * other constant reads 0.
 */
package app.route.search;

import app.route.PositionType;

public abstract class PositionTypeMapping {
    public static final int[] $SwitchMap$mt$PositionType;

    static {
        int[] ordinals = new int[PositionType.values().length];
        try {
            ordinals[PositionType.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PositionType.LAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mt$PositionType = ordinals;
    }
}
