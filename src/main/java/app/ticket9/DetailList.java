/*
 * Immutable triple of ticketKindCd, amount and num; equals, hashCode and toString all use the
 * three fields in that declaration order.
 */
package app.ticket9;

import animation.CommonHelpers;

import app.compose.search.GeneralUtils;

public final class DetailList {
    public final int ticketKindCd;
    public final int amount;
    public final int num;

    public DetailList(int ticketKindCd, int amount, int num) {
        this.ticketKindCd = ticketKindCd;
        this.amount = amount;
        this.num = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailList)) {
            return false;
        }
        DetailList detailList = (DetailList) obj;
        // All three fields must match, so two instances equal in two fields but differing in num
        // are different keys.
        if (this.ticketKindCd == detailList.ticketKindCd && this.amount == detailList.amount && this.num == detailList.num) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the fields in the order ticketKindCd, amount, num and passes 31 to the helper;
        // Integer.hashCode returns the int itself, so a ticketKindCd of 2 enters as 62.
        return Integer.hashCode(this.num) + CommonHelpers.hashAndMultiply(this.amount, Integer.hashCode(this.ticketKindCd) * 31, 31);
    }

    public final String toString() {
        StringBuilder sbBuildAlternating = GeneralUtils.buildAlternating(this.ticketKindCd, this.amount, "Detail_list(ticket_kind_cd=", ", amount=", ", num=");
        return CommonHelpers.appendIntString(this.num, ")", sbBuildAlternating);
    }
}
