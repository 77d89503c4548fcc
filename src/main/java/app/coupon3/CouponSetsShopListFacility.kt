/*
 * Groups a facility's shops under its required code and optional names.
 */
package app.coupon3

data class CouponSetsShopListFacility(
    val cd: String,
    val name: String?,
    val nameJa: String?,
    val shops: ArrayList<CouponSetsShopListShop>
)
