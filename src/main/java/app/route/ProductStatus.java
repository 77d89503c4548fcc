/*
 * Three product states with string codes "1" to "3" in declaration order, returned by getValue.
 */
package app.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ProductStatus {
    IN_USE("1"),
    IN_OWNED("2"),
    IN_SALE("3");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final TicketTypeFinder Companion = TicketTypeFinder.INSTANCE;
    @NotNull
    private final String value;

    ProductStatus(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
