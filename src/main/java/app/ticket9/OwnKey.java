/*
 * Immutable two-int key of saleAndUsageLink and detailNo, equal to another only when both parts
 * match.
 */
package app.ticket9;

import animation.CommonHelpers;

public final class OwnKey {
    public final int saleAndUsageLink;
    public final int detailNo;

    public OwnKey(int saleAndUsageLink, int detailNo) {
        this.saleAndUsageLink = saleAndUsageLink;
        this.detailNo = detailNo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OwnKey)) {
            return false;
        }
        OwnKey ownKey = (OwnKey) obj;
        if (this.saleAndUsageLink == ownKey.saleAndUsageLink && this.detailNo == ownKey.detailNo) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Yields 31 * saleAndUsageLink + detailNo; link 10 with detail 3 hashes to 313, as does
        // link 0 with detail 313, and equals still tells those two apart.
        return Integer.hashCode(this.detailNo) + (Integer.hashCode(this.saleAndUsageLink) * 31);
    }

    public final String toString() {
        return CommonHelpers.concatFive(this.saleAndUsageLink, this.detailNo, "Own_key(sale_and_usage_link=", ", detail_no=", ")");
    }
}
