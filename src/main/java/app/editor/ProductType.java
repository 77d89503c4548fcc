/*
 * Two product kinds, each with a numeric code from getType: TICKET has 1 and COUPON has 2.
 */
package app.editor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductType {
    TICKET ( 1),
    COUPON (  2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    public final int getType() {
        return this.type;
    }

    ProductType(int type) {
        this.type = type;
    }
}
