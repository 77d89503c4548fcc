/*
 * Fills a table once at class load, sized to the number of SeatStatus constants, that maps six
 * named statuses to 1 through 6 by ordinal. Any other constant keeps 0.
 */
package app.ui.route;

import app.route.model.SeatStatus;

// Switch table from seat status ordinals to case indices.
public abstract class SeatStatusOrdinals {
    public static final int[] $SwitchMap$app$route$model$SeatStatus;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] table = new int[SeatStatus.values().length];
        try {
            // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only
            // that slot at 0 while the rest still fill.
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
        // Assigned only after every entry is set, inside the static initializer.
        $SwitchMap$app$route$model$SeatStatus = table;
    }

}
