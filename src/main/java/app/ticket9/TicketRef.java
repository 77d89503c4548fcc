/*
 * Immutable key of saleAndUsageLink and detailNo, with equality, hashing and text derived from
 * both ints.
 */
package app.ticket9;

import animation.CommonHelpers;

public final class TicketRef {
    public final int saleAndUsageLink;
    public final int detailNo;

    public TicketRef(int saleAndUsageLink, int detailNo) {
        this.saleAndUsageLink = saleAndUsageLink;
        this.detailNo = detailNo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketRef)) {
            return false;
        }
        TicketRef ticketRef = (TicketRef) obj;
        // A match needs both ints equal; instances of other key classes never match, even with the
        // same values.
        if (this.saleAndUsageLink == ticketRef.saleAndUsageLink && this.detailNo == ticketRef.detailNo) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes 31 * saleAndUsageLink + detailNo; 5 and 0 hash to 155.
        return Integer.hashCode(this.detailNo) + (Integer.hashCode(this.saleAndUsageLink) * 31);
    }

    public final String toString() {
        return CommonHelpers.concatFive(this.saleAndUsageLink, this.detailNo, "Ticket_key(sale_and_usage_link=", ", detail_no=", ")");
    }
}
