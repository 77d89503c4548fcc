package app.route;

/**
 * ReservationStatus.Companion is an instance of it.
 */
public final class AvailableArea2 {
}
