/*
 * Bundles a coupon code, its set numbers and shop-use details into one request value whose
 * equality, hash and text all come from those three fields.
 */
package app.ticket.request

class CouponAvailableNumsInput(
	val couponCd: Int,
	val couponSetNoList: List<String>,
	val useShopInfo: UseShopInfo
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CouponAvailableNumsInput) return false
		if (couponCd != other.couponCd) return false
		// List equality is ordered, so the same set numbers in another order make the inputs
		// unequal.
		if (couponSetNoList != other.couponSetNoList) return false
		if (useShopInfo != other.useShopInfo) return false
		return true
	}

	override fun hashCode(): Int {
		var result = couponCd
		result = 31 * result + couponSetNoList.hashCode()
		result = 31 * result + useShopInfo.hashCode()
		return result
	}

	override fun toString(): String {
		return "CouponAvailableNumsInput(coupon_cd=$couponCd, coupon_set_no_list=$couponSetNoList, use_shop_info=$useShopInfo)"
	}
}
