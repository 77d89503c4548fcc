/*
 * Immutable key of saleAndUsageLink and detailNo; equality and hash use both ints, so it can serve
 * as a map or set key.
 */
package app.ticket9;

import animation.CommonHelpers;

public final class TicketId {
    public final int saleAndUsageLink;
    public final int detailNo;

    public TicketId(int saleAndUsageLink, int detailNo) {
        this.saleAndUsageLink = saleAndUsageLink;
        this.detailNo = detailNo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketId)) {
            return false;
        }
        TicketId ticketId = (TicketId) obj;
        if (this.saleAndUsageLink == ticketId.saleAndUsageLink && this.detailNo == ticketId.detailNo) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Equals 31 * saleAndUsageLink + detailNo; link 1 and detail 2 give 33.
        return Integer.hashCode(this.detailNo) + (Integer.hashCode(this.saleAndUsageLink) * 31);
    }

    public final String toString() {
        // The text carries both fields in the same order they are compared and hashed.
        return CommonHelpers.concatFive(this.saleAndUsageLink, this.detailNo, "Ticket_key(sale_and_usage_link=", ", detail_no=", ")");
    }
}
