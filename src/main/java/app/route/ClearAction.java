package app.route;

/**
 * StopType.Companion is an instance of it.
 */
public final class ClearAction {
}
