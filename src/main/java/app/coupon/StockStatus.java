/*
 * Enumerates three stock states, from in stock through low stock to sold out, exposed as enum
 * entries.
 */
package app.coupon;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StockStatus {
    IN_STOCK,
    LOW_STOCK,
    SOLD_OUT;

    private static final EnumEntries<StockStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private StockStatus() {
    }

}
