/*
 * Holds a coupon result: a required process code, an optional message and an optional coupon.
 */
package app.ticket9

data class CouponDetail(
    val procCode: String,
    val msg: String?,
    val coupon: Coupon?
)
