/*
 * Day categories for weekdays, Saturday and holidays, each carrying an int value.
 */
package app.route.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DayType {
    WEEKDAYS(0),
    SATURDAY(1),
    HOLIDAY(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final DayTypeCompanion Companion = new DayTypeCompanion();

    /**
     * The values 0, 1 and 2 follow declaration order, so each value equals its constant's ordinal.
     */
    private final int value;

    DayType(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
