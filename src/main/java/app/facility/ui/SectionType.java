/*
 * Lists five list section kinds; $ENTRIES keeps declaration order.
 */
package app.facility.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionType {
    Empty, Header, Map, Field, Footer;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
