package app.route.model;

/**
 * TrafficInfoType.Companion is an instance of it.
 */
public final class RoutePoint {
}
