/*
 * Immutable key made of a sale-and-usage link number and a detail number. equals and hashCode both
 * use the two fields, so keys with equal fields match as map keys and set members. toString builds
 * its text from both fields.
 */
package app.ticket3;

import animation.CommonHelpers;

public final class TicketKey {

    public final int saleAndUsageLink;
    public final int detailNo;

    public TicketKey(int saleAndUsageLink, int detailNo) {
        this.saleAndUsageLink = saleAndUsageLink;
        this.detailNo = detailNo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketKey)) {
            return false;
        }
        TicketKey rhs = (TicketKey)other;
        if (saleAndUsageLink != rhs.saleAndUsageLink) {
            return false;
        }
        if (detailNo != rhs.detailNo) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(saleAndUsageLink);
        // Integer.hashCode returns the int itself, so a link of 2 and a detail of 5 give 31 * 2 +
        // 5 = 67.
        return Integer.hashCode(detailNo) + (31 * hash);
    }

    @Override
    public final String toString() {
        String string = CommonHelpers.concatFive(saleAndUsageLink, detailNo,
            "MyTicketInfoTicketKey(saleAndUsageLink=", ", detailNo=", ")");
        return string;
    }
}
