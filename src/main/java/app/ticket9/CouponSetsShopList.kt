/*
 * Response with procCode, an optional msg and a nullable CouponSetsShop, printed under the key
 * coupon_sets_shop.
 */
package app.ticket9

data class CouponSetsShopList(
    val procCode: String,
    val msg: String?,
    val couponSetsShop: CouponSetsShop?
) {
    override fun toString(): String =
        "CouponSetsShopList(procCode=$procCode, msg=$msg, coupon_sets_shop=$couponSetsShop)"
}
