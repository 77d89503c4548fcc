/*
 * Describes which coupon to look up: its code, a set number that is always present, and a shop
 * that may be left absent, while the link field is fixed as absent.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

class CouponFilter(
    val cd: Int,
    val couponSetNo: com.apollographql.apollo3.api.Optional.Present<Int?>,
    val usedAt: com.apollographql.apollo3.api.Optional<ShopUsedAt?>
) {
    val saleAndUsageLink = Optional.Absent

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponFilter) return false

        if (cd != other.cd) return false
        if (couponSetNo != other.couponSetNo) return false
        if (saleAndUsageLink != other.saleAndUsageLink) return false
        // usedAt accepts any Optional, so Absent and Present(null) are different values here and
        // make two filters unequal.
        if (usedAt != other.usedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cd
        result = 31 * result + (couponSetNo?.hashCode() ?: 0)
        // Always the same Absent hash, so it shifts every result by the same amount.
        result = 31 * result + (saleAndUsageLink?.hashCode() ?: 0)
        result = 31 * result + (usedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CouponFilter(cd=$cd, coupon_set_no=$couponSetNo, sale_and_usage_link=$saleAndUsageLink, used_at=$usedAt)"
    }
}
