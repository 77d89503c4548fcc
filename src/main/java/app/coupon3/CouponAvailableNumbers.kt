/*
 * Immutable result pairing procCode and errorMessage with coupon data and AppDetail; every field
 * is nullable.
 */
package app.coupon3

data class CouponAvailableNumbers(
    val procCode: String?,
    val errorMessage: String?,
    val couponCode: Int?,
    val couponName: String?,
    val couponSetNoList: List<*>?,
    val couponUsageShopInfo: CouponUsageShopInfo?,
    val appDetails: AppDetail?
)
