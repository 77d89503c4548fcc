package app.route;

/**
 * RouteType.Companion is an instance of it.
 */
public final class CoroutineScopeWrapper {

    /** The route type whose code is [value], or null when none has it. */
    public RouteType getState(String value) {
        for (RouteType entry : RouteType.values()) {
            if (java.util.Objects.equals(entry.getValue(), value)) {
                return entry;
            }
        }
        return null;
    }
}
