/*
 * Immutable value of saleAndUsageLink and detailNo, compared, hashed and printed by both fields.
 */
package app.ticket9;

import animation.CommonHelpers;

public final class TicketLink {
    public final int saleAndUsageLink;
    public final int detailNo;

    public TicketLink(int saleAndUsageLink, int detailNo) {
        this.saleAndUsageLink = saleAndUsageLink;
        this.detailNo = detailNo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The final class plus the instanceof test mean only TicketLink instances can be equal to
        // this one.
        if (!(obj instanceof TicketLink)) {
            return false;
        }
        TicketLink ticketLink = (TicketLink) obj;
        if (this.saleAndUsageLink == ticketLink.saleAndUsageLink && this.detailNo == ticketLink.detailNo) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Weights saleAndUsageLink by 31 and then adds detailNo; 3 and 4 give 97, and overflow
        // wraps without error.
        return Integer.hashCode(this.detailNo) + (Integer.hashCode(this.saleAndUsageLink) * 31);
    }

    public final String toString() {
        return CommonHelpers.concatFive(this.saleAndUsageLink, this.detailNo, "Ticket_key(sale_and_usage_link=", ", detail_no=", ")");
    }
}
