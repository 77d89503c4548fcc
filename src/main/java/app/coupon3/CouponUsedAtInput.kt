/*
 * Carries a facility code and a shop code, either of which may be null.
 */
package app.coupon3

data class CouponUsedAtInput(
    val facilityCd: String?,
    val shopCd: String?
)
