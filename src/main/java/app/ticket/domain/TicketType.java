/*
 * Lists ticket kinds, each bound to a fixed numeric string that getCode returns.
 */
package app.ticket.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TicketType {
    /**
     * The codes skip numbers (there is no 5, 6 or 9), so an ordinal cannot stand in for a code.
     */
    FREE_TICKET_BUS("3"),
    CAMPAIGN("4"),
    ROOT_DELAY("7"),
    FREE_TICKET_TRAIN("8"),
    DOCOMO_BIKE_SHARE_RESERVE("10"),
    FREE_TICKET_MULTY_PASS("11"),
    FREE_TICKET_SHIP("12"),
    MAINTENANCE("13"),
    FACILITY_TICKET("14"),
    EVENT("15");

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String type;

    TicketType(String type) {
        this.type = type;
    }

    public final String getCode() {
        return type;
    }
}
