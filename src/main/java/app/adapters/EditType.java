/*
 * Enumerates four kinds of text edit and caches its entries from values().
 */
package app.adapters;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EditType {
    Untransformed,
    Insertion,
    Replacement,
    Deletion;

    private EditType() {}

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
