/*
 * Every field is non-null; both star-typed ArrayLists need element casts.
 */
package app.coupon3

data class CouponSetsShopList(
    val couponCd: Int,
    val couponSetNoList: ArrayList<*>,
    val facilities: ArrayList<*>,
    val appDetail: CouponSetsShopListAppDetail
)
