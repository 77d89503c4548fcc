/*
 * Ticket categories, each with an int uiOrder from 1 to 5 that follows declaration order, read
 * through getUiOrder.
 */
package app.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TicketCategory2 {
    TICKET(1),
    NORMAL(2),
    PARK_AND_RIDE(3),
    OTHER_ROUTE(4),
    OTHER_TRANSPORTATION(5);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int uiOrder;

    TicketCategory2(int uiOrder) {
        this.uiOrder = uiOrder;
    }

    public final int getUiOrder() {
        return this.uiOrder;
    }
}
