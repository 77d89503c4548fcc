package app.route;

/**
 * UsageStatus.Companion is an instance of it.
 */
public final class BusStatusRequest {
}
