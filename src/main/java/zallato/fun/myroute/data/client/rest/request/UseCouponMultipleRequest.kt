/*
 * Coupon use request that carries a coupon code, its set numbers, the place of use and a count.
 */
package zallato.`fun`.myroute.data.client.rest.request

import zallato.`fun`.myroute.data.client.rest.dto.CouponUsedAt

data class UseCouponMultipleRequest(
    val couponCd: Int,
    val couponSetNoList: List<Int>,
    val usedAt: CouponUsedAt,
    val usedNumber: Int,
)
