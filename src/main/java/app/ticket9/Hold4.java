/*
 * Immutable pair of ticketKindCd and num, compared, hashed and printed by both fields.
 */
package app.ticket9;

import animation.CommonHelpers;

public final class Hold4 {
    public final int ticketKindCd;
    public final int num;

    public Hold4(int ticketKindCd, int num) {
        this.ticketKindCd = ticketKindCd;
        this.num = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Hold4)) {
            return false;
        }
        Hold4 hold4 = (Hold4) obj;
        if (this.ticketKindCd == hold4.ticketKindCd && this.num == hold4.num) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Integer.hashCode is the identity, so this is 31 * ticketKindCd + num; for ticketKindCd 2
        // and num 5 it gives 67, and large values wrap on overflow.
        return Integer.hashCode(this.num) + (Integer.hashCode(this.ticketKindCd) * 31);
    }

    public final String toString() {
        return CommonHelpers.concatFive(this.ticketKindCd, this.num, "Hold(ticket_kind_cd=", ", num=", ")");
    }
}
