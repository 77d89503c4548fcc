/*
 * Builds a second table with the same content as SeatStatusOrdinals when this class loads:
 * SEAT_AVAILABLE through BOARDING_DIFFICULT map to 1 through 6 by ordinal, and any other constant
 * keeps 0.
 */
package app.ui.route;

import app.route.model.SeatStatus;

// Second switch table from seat status ordinals to case indices.
public abstract class SeatStatusOrdinalsAlt {
    public static final int[] $SwitchMap$app$route$model$SeatStatus;

    static {
        // The length comes from values(), so indexing by any SeatStatus ordinal stays in range.
        int[] table = new int[SeatStatus.values().length];
        try {
            // Caught per constant, so one missing field costs only its own slot.
            table[SeatStatus.SEAT_AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[SeatStatus.SEAT_OCCUPIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[SeatStatus.STANDING_RIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[SeatStatus.BODIES_IN_CONTACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[SeatStatus.MOVEMENT_DIFFICULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[SeatStatus.BOARDING_DIFFICULT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$route$model$SeatStatus = table;
    }
}
