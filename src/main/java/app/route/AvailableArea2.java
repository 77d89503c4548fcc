package app.route;

/**
 * ReservationStatus.Companion is an instance of it.
 */
public final class AvailableArea2 {

    /** The reservation status whose code is [value], or null when none has it. */
    public ReservationStatus fromValue(String value) {
        for (ReservationStatus entry : ReservationStatus.values()) {
            if (java.util.Objects.equals(entry.getValue(), value)) {
                return entry;
            }
        }
        return null;
    }
}
