/*
 * Carries a coupon's identifiers, the user-entered code and its use time; fields are set only
 * through the constructor.
 */
package zallato.`fun`.myroute.data.client.rest.request

import zallato.`fun`.myroute.data.client.rest.dto.CouponUsedAt

data class SaveInputCodeRequest(
    private val couponCd: String,
    private val couponSetNo: String,
    private val inputCode: String,
    private val usedAt: CouponUsedAt
)
