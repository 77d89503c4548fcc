/*
 * Usage states with string codes "0", "1", "2", "8" and "9". OTHER has a null code, so value and
 * getValue are nullable.
 */
package app.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum UsageStatus {
    UNRESERVED("0"),
    BEFORE_USE("1"),
    USING("2"),
    CANCELED("8"),
    RETURN_COMPLETED("9"),
    OTHER(null);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Companion is a BusStatusRequest instance created once when the enum class initializes.
     */
    @NotNull
    public static final BusStatusRequest Companion = new BusStatusRequest();
    @Nullable
    private final String value;

    UsageStatus(String value) {
        this.value = value;
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }
}
