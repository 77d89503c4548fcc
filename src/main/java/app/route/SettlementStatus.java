/*
 * Settlement states with string codes "0", "1" and "9". OTHER has a null code, which is why value
 * and getValue are nullable.
 */
package app.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum SettlementStatus {
    UNSETTLED("0"),
    PAID("1"),
    SETTLEMENT_FAILED("9"),
    OTHER(null);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * SettlementStatusCompanion.fromValue maps a code back to an entry and returns OTHER when none
     * matches; a null code also matches OTHER.
     */
    @NotNull
    public static final SettlementStatusCompanion Companion = new SettlementStatusCompanion();
    @Nullable
    private final String value;

    SettlementStatus(String value) {
        this.value = value;
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }
}
