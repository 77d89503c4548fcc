/*
 * Models a used-coupon reply that adds one CouponUsedAt value to the base fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

import zallato.`fun`.myroute.data.client.rest.dto.CouponUsedAt

class PostUseCouponShowResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    lateinit var usedAt: CouponUsedAt
        private set

    override fun toString(): String {
        // Skips usedAt, so printing cannot throw while that lateinit field is unset.
        return PostUseCouponShowResponse::class.simpleName +
                "(" + super.toString() +
                ", procCode=" + procCode +
                ")"
    }
}
