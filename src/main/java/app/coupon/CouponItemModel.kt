/*
 * Holds one coupon entry's title, area text and usage state.
 */
package app.coupon

data class CouponItemModel(
    val titleText: String,
    val areaText: String,
    val usageType: CouponUsageType,
)
