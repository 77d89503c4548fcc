/*
 * Immutable saleAndUsageLink and detailNo pair with value equality, so two separately built pairs
 * holding the same ints are interchangeable as hash keys.
 */
package app.ticket9;

import animation.CommonHelpers;

public final class TicketPair {
    public final int saleAndUsageLink;
    public final int detailNo;

    public TicketPair(int saleAndUsageLink, int detailNo) {
        this.saleAndUsageLink = saleAndUsageLink;
        this.detailNo = detailNo;
    }

    public final boolean equals(Object obj) {
        // The same object counts as equal without its fields being read.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketPair)) {
            return false;
        }
        TicketPair ticketPair = (TicketPair) obj;
        if (this.saleAndUsageLink == ticketPair.saleAndUsageLink && this.detailNo == ticketPair.detailNo) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is 31 * saleAndUsageLink + detailNo; for 2 and 9 that is 71, and values near
        // Integer.MAX_VALUE wrap around.
        return Integer.hashCode(this.detailNo) + (Integer.hashCode(this.saleAndUsageLink) * 31);
    }

    public final String toString() {
        return CommonHelpers.concatFive(this.saleAndUsageLink, this.detailNo, "Ticket_key(sale_and_usage_link=", ", detail_no=", ")");
    }
}
