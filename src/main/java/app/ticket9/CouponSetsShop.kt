/*
 * Links one coupon code to its set numbers, facilities and app detail; facility entries may be
 * null, but the lists themselves may not.
 */
package app.ticket9

data class CouponSetsShop(
  val couponCd: Int,
  val couponSetNoList: List<Int>,
  val facilities: List<Facility2?>,
  val appDetail: AppDetail
) {
  override fun toString(): String =
    "Coupon_sets_shop(coupon_cd=$couponCd, coupon_set_no_list=$couponSetNoList, facilities=$facilities, " +
      "app_detail=$appDetail)"
}
