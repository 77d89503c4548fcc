/*
 * Carries seven nullable strings for one coupon banner; RouteDetail holds lists of these.
 */
package app.route

data class CouponBanner(
    val ticketKind: String?,
    val couponId: String?,
    val titleFormat: String?,
    val discount: String?,
    val couponName: String?,
    val couponCode: String?,
    val note: String?
)
