package app.route;

/**
 * StopType.Companion is an instance of it.
 */
public final class ClearAction {

    /** The stop type whose code is [value], or null when none has it. */
    public StopType fromValue(String value) {
        for (StopType entry : StopType.values()) {
            if (java.util.Objects.equals(entry.getValue(), value)) {
                return entry;
            }
        }
        return null;
    }
}
