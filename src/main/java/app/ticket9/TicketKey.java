/*
 * Immutable two-int key of saleAndUsageLink and detailNo, compared and hashed by both values.
 */
package app.ticket9;

import animation.CommonHelpers;

public final class TicketKey {
    public final int saleAndUsageLink;
    public final int detailNo;

    public TicketKey(int saleAndUsageLink, int detailNo) {
        this.saleAndUsageLink = saleAndUsageLink;
        this.detailNo = detailNo;
    }

    public final boolean equals(Object obj) {
        // Identity check first; null and other types fail the instanceof test and give false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketKey)) {
            return false;
        }
        TicketKey ticketKey = (TicketKey) obj;
        if (this.saleAndUsageLink == ticketKey.saleAndUsageLink && this.detailNo == ticketKey.detailNo) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is 31 * saleAndUsageLink + detailNo, e.g. 7 and 1 give 218, and it stays
        // consistent with equals because equal fields give equal sums.
        return Integer.hashCode(this.detailNo) + (Integer.hashCode(this.saleAndUsageLink) * 31);
    }

    public final String toString() {
        return CommonHelpers.concatFive(this.saleAndUsageLink, this.detailNo, "Ticket_key(sale_and_usage_link=", ", detail_no=", ")");
    }
}
