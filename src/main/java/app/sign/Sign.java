/*
 * Two-valued enum, Negative and Positive, with a cached entries list.
 */
package app.sign;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Sign {
    Negative,
    Positive;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
