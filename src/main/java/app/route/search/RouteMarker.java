package app.route.search;

/**
 * Interface with no methods; implementing it only marks a type.
 */
public interface RouteMarker {
}
