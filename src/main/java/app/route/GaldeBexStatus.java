package app.route;

/**
 * Direction.Companion is an instance of it.
 */
public final class GaldeBexStatus {
}
