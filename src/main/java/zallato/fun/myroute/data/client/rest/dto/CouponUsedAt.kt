package zallato.`fun`.myroute.data.client.rest.dto

import androidx.annotation.Keep

/** Where a coupon was used: the facility and shop codes sent with a coupon-use request. */
@Keep
data class CouponUsedAt(
    val facilityCd: String?,
    val shopCd: String?
)
