/*
 * Holds a coupon result: process code, optional message, and nullable coupon entries.
 */
package app.ticket9

data class CouponList3(
    val procCode: String,
    val msg: String?,
    val couponList: List<CouponList4?>
) {
    override fun toString(): String = "CouponList(procCode=$procCode, msg=$msg, coupon_list=$couponList)"
}
