/*
 * Four stop positions with string codes "0" to "3" in declaration order, returned by getValue.
 */
package app.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StopPosition {
    DEPARTURE("0"),
    ARRIVAL("1"),
    LAST("2"),
    FIRST("3");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Companion refers to the shared ScheduleTypeKt.INSTANCE instead of a new object.
     */
    @NotNull
    public static final ScheduleTypeKt Companion = ScheduleTypeKt.INSTANCE;
    @NotNull
    private final String value;

    StopPosition(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
