/*
 * Immutable pair of saleAndUsageLink and detailNo used as a value key; equals and hashCode both
 * depend on exactly these two ints.
 */
package app.ticket9;

import animation.CommonHelpers;

public final class TicketKey22 {
    public final int saleAndUsageLink;
    public final int detailNo;

    public TicketKey22(int saleAndUsageLink, int detailNo) {
        this.saleAndUsageLink = saleAndUsageLink;
        this.detailNo = detailNo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketKey22)) {
            return false;
        }
        TicketKey22 ticketKey22 = (TicketKey22) obj;
        // Both fields must match and their order matters, so (1, 2) and (2, 1) are different keys.
        if (this.saleAndUsageLink == ticketKey22.saleAndUsageLink && this.detailNo == ticketKey22.detailNo) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Gives 31 * saleAndUsageLink + detailNo, so (1, 2) hashes to 33 and (2, 1) to 63.
        return Integer.hashCode(this.detailNo) + (Integer.hashCode(this.saleAndUsageLink) * 31);
    }

    public final String toString() {
        return CommonHelpers.concatFive(this.saleAndUsageLink, this.detailNo, "Ticket_key2(sale_and_usage_link=", ", detail_no=", ")");
    }
}
