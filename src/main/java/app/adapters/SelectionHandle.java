/*
 * Names the two ends of a selection, Start and End, and caches the entries.
 */
package app.adapters;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectionHandle {
    Start,
    End;

    private SelectionHandle() {}

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
