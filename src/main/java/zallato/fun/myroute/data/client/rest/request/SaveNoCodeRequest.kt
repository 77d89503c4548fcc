/*
 * Coupon use request holding only the coupon identifiers and use time, with no entered code.
 */
package zallato.`fun`.myroute.data.client.rest.request

import zallato.`fun`.myroute.data.client.rest.dto.CouponUsedAt

data class SaveNoCodeRequest (
    private val couponCd: String,
    private val couponSetNo: String,
    private val usedAt: CouponUsedAt
)
