/*
 * The two ticket display modes: a detail view and a large commuter-pass view.
 */
package jalnoza;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PassType {
    DETAIL,
    LARGE_COMMUTER_PASS;

    /**
     * The entry list, built once from values() when the class loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
