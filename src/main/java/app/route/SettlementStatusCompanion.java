package app.route;

/**
 * SettlementStatus.Companion is an instance of it.
 */
public final class SettlementStatusCompanion {

    /** The settlement status whose code is [value]; OTHER (no code) when none has it. */
    public SettlementStatus fromValue(String value) {
        for (SettlementStatus entry : SettlementStatus.values()) {
            if (java.util.Objects.equals(entry.getValue(), value)) {
                return entry;
            }
        }
        return SettlementStatus.OTHER;
    }
}
