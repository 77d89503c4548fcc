/*
 * Names a coupon and some of its set numbers for a shop list request, with value equality over
 * both.
 */
package app.ticket.request

class CouponSetsShopListInput(
    val couponCd: Int,
    val couponSetNoList: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponSetsShopListInput) return false
        if (couponCd != other.couponCd) return false
        if (couponSetNoList != other.couponSetNoList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = couponCd
        // Example: couponCd 5 with an empty list (hash 1) gives 31 * 5 + 1 = 156.
        result = 31 * result + couponSetNoList.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponSetsShopListInput(coupon_cd=$couponCd, coupon_set_no_list=$couponSetNoList)"
    }
}
