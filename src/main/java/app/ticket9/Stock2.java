/*
 * Immutable pair of ticketKindCd and num, equal, hashed and printed by both values.
 */
package app.ticket9;

import animation.CommonHelpers;

public final class Stock2 {
    public final int ticketKindCd;
    public final int num;

    public Stock2(int ticketKindCd, int num) {
        this.ticketKindCd = ticketKindCd;
        this.num = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stock2)) {
            return false;
        }
        Stock2 stock2 = (Stock2) obj;
        // Both fields must match for two instances to be equal.
        if (this.ticketKindCd == stock2.ticketKindCd && this.num == stock2.num) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes 31 * ticketKindCd + num; for ticketKindCd 4 and num 0 that is 124, and int
        // overflow wraps silently.
        return Integer.hashCode(this.num) + (Integer.hashCode(this.ticketKindCd) * 31);
    }

    public final String toString() {
        return CommonHelpers.concatFive(this.ticketKindCd, this.num, "Stock(ticket_kind_cd=", ", num=", ")");
    }
}
