/*
 * Lists three list display modes; $ENTRIES keeps declaration order.
 */
package app.facility.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListMode {
    MAP_SEARCH, NOT_DATA, SEE_MORE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
