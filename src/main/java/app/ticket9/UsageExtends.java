/*
 * Immutable pair of ticketKindCd and number, compared, hashed and printed by both fields.
 */
package app.ticket9;

import animation.CommonHelpers;

public final class UsageExtends {
    public final int ticketKindCd;
    public final int number;

    public UsageExtends(int ticketKindCd, int number) {
        this.ticketKindCd = ticketKindCd;
        this.number = number;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsageExtends)) {
            return false;
        }
        UsageExtends usageExtends = (UsageExtends) obj;
        // Both ticketKindCd and number must match for equality.
        if (this.ticketKindCd == usageExtends.ticketKindCd && this.number == usageExtends.number) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes 31 * ticketKindCd + number; 1 and 1 give 32, and equal pairs always give equal
        // hashes, as equals requires.
        return Integer.hashCode(this.number) + (Integer.hashCode(this.ticketKindCd) * 31);
    }

    public final String toString() {
        return CommonHelpers.concatFive(this.ticketKindCd, this.number, "Usage_extends(ticket_kind_cd=", ", number=", ")");
    }
}
