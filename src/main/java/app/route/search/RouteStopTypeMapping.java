/*
 * Builds a lookup from each RouteStopType ordinal to a case number: DEPARTURE is 1, WAYPOINT is 2,
 * ARRIVAL is 3 and TRANSFER is 4. Any other constant reads 0.
 */
package app.route.search;

import app.route.RouteStopType;

public abstract class RouteStopTypeMapping {
    public static final int[] $SwitchMap$mt$RouteStopType;

    static {
        // A constant whose store fails or is skipped keeps the default 0.
        int[] ordinals = new int[RouteStopType.values().length];
        try {
            ordinals[RouteStopType.DEPARTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RouteStopType.WAYPOINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RouteStopType.ARRIVAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RouteStopType.TRANSFER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mt$RouteStopType = ordinals;
    }
}
