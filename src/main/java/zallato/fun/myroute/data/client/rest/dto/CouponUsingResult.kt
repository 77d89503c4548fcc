package zallato.`fun`.myroute.data.client.rest.dto

import androidx.annotation.Keep

/** The result of a coupon-use request: the server's codes and messages, and on success the used coupon. */
@Keep
data class CouponUsingResult(
    val isSuccess: Boolean,
    val procCode: String?,
    val detailCode: String?,
    val procMsg: String?,
    val procMsgTitle: String?,
    val msg: String?,
    val usedAt: CouponUsedAt? = null,
    val couponCd: String? = null,
    val couponSetNo: String? = null
)
