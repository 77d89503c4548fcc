package app.route.search;

/**
 * Abstract base with no members; subclasses supply all state and behaviour.
 */
public abstract class RouteItemBase {
}
