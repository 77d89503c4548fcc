/*
 * Pairs a facility's required code and optional names with one ShopAsCoupon entry.
 */
package app.coupon3

data class CouponUsageShopInfo(
    val facilityCd: String,
    val facilityName: String?,
    val facilityNameJa: String?,
    val shop: ShopAsCoupon
)
