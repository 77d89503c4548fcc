/*
 * Describes one shop in a coupon-set list, with optional status and stock figures.
 */
package app.coupon3

data class CouponSetsShopListShop(
    val cd: String,
    val name: String?,
    val nameJa: String?,
    val status: Int?,
    val stockStatus: Int?,
    val stockCount: Int?,
    val stockTotal: Int?
)
