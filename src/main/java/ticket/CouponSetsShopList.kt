/*
 * Links one coupon code to its set numbers, facilities and display detail.
 */
package ticket

data class CouponSetsShopList(
    val couponCd: Int,
    val couponSetNoList: ArrayList<String>,
    val facilities: ArrayList<String>,
    val appDetail: CouponSetsShopListAppDetail,
)
