/*
 * Immutable key pairing saleAndUsageLink with detailNo, with equality, hashing and text driven by
 * both fields.
 */
package app.ticket9;

import animation.CommonHelpers;

public final class TicketKey12 {
    public final int saleAndUsageLink;
    public final int detailNo;

    public TicketKey12(int saleAndUsageLink, int detailNo) {
        this.saleAndUsageLink = saleAndUsageLink;
        this.detailNo = detailNo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another instance of this exact class can match, even where another key type holds
        // the same two field values.
        if (!(obj instanceof TicketKey12)) {
            return false;
        }
        TicketKey12 ticketKey12 = (TicketKey12) obj;
        if (this.saleAndUsageLink == ticketKey12.saleAndUsageLink && this.detailNo == ticketKey12.detailNo) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes 31 * saleAndUsageLink + detailNo; 0 and 5 hash to 5.
        return Integer.hashCode(this.detailNo) + (Integer.hashCode(this.saleAndUsageLink) * 31);
    }

    public final String toString() {
        return CommonHelpers.concatFive(this.saleAndUsageLink, this.detailNo, "Ticket_key1(sale_and_usage_link=", ", detail_no=", ")");
    }
}
