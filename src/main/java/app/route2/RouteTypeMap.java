/*
 * Builds a lookup array once, at class load, for switch statements over RouteOptionType. It maps
 * NORMAL, OTHER_ROUTE, OTHER_TRANSPORTATION, PARK_AND_RIDE and TICKET to 1 through 5.
 */
package app.route2;

import routing.RouteOptionType;

public abstract class RouteTypeMap {
    public static final int[] $SwitchMap$routing$RouteOptionType;

    static {
        // The array is sized to the enum's run-time constant count, and unlisted constants stay 0.
        // Each store catches NoSuchFieldError, so a constant absent at run time leaves its slot at
        // 0 instead of failing class initialization.
        int[] mapping = new int[RouteOptionType.values().length];
        try {
            mapping[RouteOptionType.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RouteOptionType.OTHER_ROUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RouteOptionType.OTHER_TRANSPORTATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RouteOptionType.PARK_AND_RIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RouteOptionType.TICKET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$routing$RouteOptionType = mapping;
    }
}
