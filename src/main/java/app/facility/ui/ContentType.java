/*
 * Lists four content kinds; $ENTRIES holds them in declaration order.
 */
package app.facility.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType {
    MEMO, ARTICLE, SPOT_DETAIL, FACILITY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
