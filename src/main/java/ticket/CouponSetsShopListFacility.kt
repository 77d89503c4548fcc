/*
 * Holds a facility's code, optional names and its list of shops.
 */
package ticket

data class CouponSetsShopListFacility(
    val cd: String,
    val name: String?,
    val nameJa: String?,
    val shops: ArrayList<CouponSetsShopListShop>,
)
