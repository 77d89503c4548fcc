package app.route;

/**
 * RouteType.Companion is an instance of it.
 */
public final class CoroutineScopeWrapper {
}
