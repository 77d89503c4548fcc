/*
 * Composite key of two ints, used as a value type: two keys are equal only when both ints match,
 * and the hash combines them so keys fit in hashed collections.
 */
package app.coupon.model;

import animation.AnalyticsUtil;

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
        TicketKey that = (TicketKey) other;
        if (this.saleAndUsageLink != that.saleAndUsageLink) {
            return false;
        }
        return this.detailNo == that.detailNo;
    }

    @Override
    public final int hashCode() {
        // 0x1f is 31 and Integer.hashCode returns the int itself, so a key (2, 5) hashes to 31 * 2
        // + 5 = 67.
        int h = 0x1f * Integer.hashCode(this.saleAndUsageLink);
        return Integer.hashCode(this.detailNo) + h;
    }

    @Override
    public final String toString() {
        // Passes both ints and then the three literal text pieces to a shared helper, which builds
        // the string.
        return AnalyticsUtil.concatFive(this.saleAndUsageLink, this.detailNo, "TicketKey(saleAndUsageLink=", ", detailNo=", ")");
    }
}
