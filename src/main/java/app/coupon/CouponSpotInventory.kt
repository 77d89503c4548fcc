/*
 * Holds the stock status of one spot in an area, with optional Japanese names and counts.
 */
package app.coupon

data class CouponSpotInventory(
    val areaName: String,
    val areaNameJa: String?,
    val spotName: String,
    val spotNameJa: String?,
    val status: StockStatus,
    val statusLabel: String,
    val remainingCount: Int?,
    val capacityCount: Int?
)
