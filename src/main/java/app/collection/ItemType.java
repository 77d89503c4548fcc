/*
 * Lists the kinds of collection item, each tied to a fixed two-digit string code that getType
 * returns.
 */
package app.collection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ItemType {
    MEMO("00"),
    ARTICLE("01"),
    SPOT_DETAIL("02"),
    TRAFFIC_DETAIL("03"),
    TICKET("04"),
    COUPON("05");


    /**
     * Built once from values(), so entries keep declaration order, MEMO through COUPON.
     */
    private static final EnumEntries<ItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String type;

    ItemType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
