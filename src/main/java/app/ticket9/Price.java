/*
 * Immutable record of priceId, ticketKindCd and num, with equals, hashCode and toString covering
 * all three fields.
 */
package app.ticket9;

import animation.CommonHelpers;

import app.compose.search.GeneralUtils;

public final class Price {
    public final int priceId;
    public final int ticketKindCd;
    public final int num;

    public Price(int priceId, int ticketKindCd, int num) {
        this.priceId = priceId;
        this.ticketKindCd = ticketKindCd;
        this.num = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Price)) {
            return false;
        }
        Price price = (Price) obj;
        // Equality needs priceId, ticketKindCd and num all to match.
        if (this.priceId == price.priceId && this.ticketKindCd == price.ticketKindCd && this.num == price.num) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Fields feed in as priceId, ticketKindCd, num, with the priceId hash pre-multiplied by 31
        // and 31 passed to the helper, so reordering these arguments would change every hash.
        return Integer.hashCode(this.num) + CommonHelpers.hashAndMultiply(this.ticketKindCd, Integer.hashCode(this.priceId) * 31, 31);
    }

    public final String toString() {
        StringBuilder sbBuildAlternating = GeneralUtils.buildAlternating(this.priceId, this.ticketKindCd, "Price(id=", ", ticket_kind_cd=", ", num=");
        return CommonHelpers.appendIntString(this.num, ")", sbBuildAlternating);
    }
}
