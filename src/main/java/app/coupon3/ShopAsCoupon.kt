/*
 * Holds a shop's code and names with a required availableNums count and an optional stockCount.
 */
package app.coupon3

data class ShopAsCoupon(
    val shopCd: String,
    val shopName: String?,
    val shopNameJa: String?,
    val availableNums: Int,
    val stockCount: Int?
)
