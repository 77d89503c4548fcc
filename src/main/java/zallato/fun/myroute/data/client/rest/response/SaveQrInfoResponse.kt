/*
 * Models a QR save reply with a coupon code, a history number and a set number, all nullable, plus
 * a lateinit CouponUsedAt.
 */
package zallato.`fun`.myroute.data.client.rest.response

import zallato.`fun`.myroute.data.client.rest.dto.CouponUsedAt

class SaveQrInfoResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    val couponCd: String? = null
    val couponHistoryNo: String? = null
    val couponSetNo: String? = null

    /**
     * Throws UninitializedPropertyAccessException if read before it is set. Since toString omits
     * it, printing stays usable.
     */
    lateinit var usedAt : CouponUsedAt
        private set

    override fun toString(): String {
        return SaveQrInfoResponse::class.simpleName +
                "(" + super.toString() +
                ", couponCd=" + couponCd +
                ")"
    }
}
