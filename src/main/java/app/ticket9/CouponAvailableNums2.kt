/*
 * Groups a coupon code, an optional name, a list of set numbers, shop info and an AppDetail2 into
 * one value that is compared and hashed field by field. Only couponName may be null, and a null
 * name adds 0 to the hash.
 */
package app.ticket9

class CouponAvailableNums2(
  val couponCd: Int,
  val couponName: String?,
  val couponSetNoList: List<Int>,
  val usageShopInfo: UsageShopInfo,
  val appDetail: AppDetail2
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CouponAvailableNums2) return false

    if (couponCd != other.couponCd) return false
    if (couponName != other.couponName) return false
    // List equality depends on order, so set numbers [1, 2] and [2, 1] make two coupons unequal
    // even when their codes match.
    if (couponSetNoList != other.couponSetNoList) return false
    if (usageShopInfo != other.usageShopInfo) return false
    if (appDetail != other.appDetail) return false

    return true
  }

  override fun hashCode(): Int {
    // An Int's hash is the Int itself. Thus couponCd 5 with a null name gives 31*5 + 0 = 155
    // before the list hash is folded in.
    var result = couponCd.hashCode()
    result = 31 * result + (couponName?.hashCode() ?: 0)
    result = 31 * result + couponSetNoList.hashCode()
    result = 31 * result + usageShopInfo.hashCode()
    result = 31 * result + appDetail.hashCode()
    return result
  }

  override fun toString(): String {
    return "Coupon_available_nums(coupon_cd=$couponCd, coupon_name=$couponName, coupon_set_no_list=$couponSetNoList, usage_shop_info=$usageShopInfo, app_detail=$appDetail)"
  }
}
