/*
 * Stop kinds with string codes: "0" to "2" for DEPARTURE, WAYPOINT and ARRIVAL, while TRANSFER
 * carries an empty, non-null code.
 */
package app.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StopType {
    DEPARTURE("0"),
    WAYPOINT("1"),
    ARRIVAL("2"),
    TRANSFER("");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final ClearAction Companion = new ClearAction();
    @NotNull
    private final String value;

    StopType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
