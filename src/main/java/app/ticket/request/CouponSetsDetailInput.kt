/*
 * Asks for detail on some sets of one coupon, optionally tied to a shop, and gives that request
 * value equality, hashing and text from its three fields.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

class CouponSetsDetailInput(
    val couponCd: Int,
    val couponSetNoList: List<String>,
    val usedAt: com.apollographql.apollo3.api.Optional<ShopUsedAt?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponSetsDetailInput) return false
        if (couponCd != other.couponCd) return false
        if (couponSetNoList != other.couponSetNoList) return false
        if (usedAt != other.usedAt) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: couponCd 3, an empty list (hash 1) and a usedAt hash u give (31 * 3 + 1) * 31 +
        // u = 2914 + u.
        var result = couponCd
        result = 31 * result + couponSetNoList.hashCode()
        result = 31 * result + usedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponSetsDetailInput(coupon_cd=$couponCd, coupon_set_no_list=$couponSetNoList, used_at=$usedAt)"
    }
}
