/*
 * One used-coupon entry that pairs a set number with an optional history number; entries are
 * compared and hashed by both fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class UsedCouponInfoList {

    var couponSetNo = 0
        private set
    private var couponHistoryNo: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsedCouponInfoList) return false
        if (this.couponSetNo != other.couponSetNo) return false
        if (this.couponHistoryNo != other.couponHistoryNo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = couponSetNo.hashCode()
        // Kotlin's nullable hashCode extension returns 0 for a null history number, so entries
        // that differ only in having no history number hash the same way.
        result = 31 * result + this.couponHistoryNo.hashCode()
        return result
    }

    override fun toString(): String {
        return "UsedCouponInfoList(" +
                "couponSetNo=" + this.couponSetNo + ", couponHistoryNo=" + this.couponHistoryNo + ")"
    }

}
