/*
 * Pairs a coupon code with an optional coupon set number.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class PostUseCouponShowRequest(
    private val couponCd: String,
    private val couponSetNo: String?
)
