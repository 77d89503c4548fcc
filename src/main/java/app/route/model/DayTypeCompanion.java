package app.route.model;

/**
 * DayType.Companion is an instance of it.
 */
public final class DayTypeCompanion {
}
