/*
 * Packs the coupon code, coupon-set numbers, coupon name and stock-managed flag into a new Bundle
 * on each read, for the global action to the coupon-sets shop list screen.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

public data class ActionGlobalToCouponSetsShopListFragment(
  public val couponCd: Int,
  public val couponSetsNoList: IntArray,
  public val couponName: String,
  public val isStockManaged: Boolean,
) : NavDirections {
  public override val actionId: Int = R.id.actionGlobalToCouponSetsShopListFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("couponCd", this.couponCd)
      result.putIntArray("couponSetsNoList", this.couponSetsNoList)
      result.putString("couponName", this.couponName)
      result.putBoolean("isStockManaged", this.isStockManaged)
      return result
    }
}
