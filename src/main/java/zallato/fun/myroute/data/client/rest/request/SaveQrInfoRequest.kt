/*
 * Coupon use request carrying read QR information instead of a typed code, plus the use time.
 */
package zallato.`fun`.myroute.data.client.rest.request

import zallato.`fun`.myroute.data.client.rest.dto.CouponUsedAt

data class SaveQrInfoRequest(
    private val couponCd: String,
    private val couponSetNo: String,
    private val qrReadInfo: String,
    private val usedAt: CouponUsedAt
)
