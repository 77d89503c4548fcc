package app.route;

/**
 * UsageStatus.Companion is an instance of it.
 */
public final class BusStatusRequest {

    /** The usage status whose code is [value]; OTHER (no code) when none has it. */
    public UsageStatus fromValue(String value) {
        for (UsageStatus entry : UsageStatus.values()) {
            if (java.util.Objects.equals(entry.getValue(), value)) {
                return entry;
            }
        }
        return UsageStatus.OTHER;
    }
}
