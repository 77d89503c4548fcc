/*
 * Two selection states, each tied to a string code read through getValue: NONE is "0" and SELECTED
 * is "1".
 */
package app.region;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SelectionState {
    NONE("0"),
    SELECTED("1");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    SelectionState(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
