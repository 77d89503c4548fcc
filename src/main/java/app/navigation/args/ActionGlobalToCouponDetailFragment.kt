/*
 * Carries a coupon code and optional coupon data for the global action to the coupon detail
 * screen, and every read of arguments builds a new Bundle from them.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import java.io.Serializable

public data class ActionGlobalToCouponDetailFragment(
  public val couponCd: Int,
  public val couponData: CouponSectionItem?,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_couponDetailFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The key is "coupon_cd" rather than the property name, so the receiving side must read that
      // exact key.
      result.putInt("coupon_cd", this.couponCd)
      if (Parcelable::class.java.isAssignableFrom(CouponSectionItem::class.java)) {
        // A null couponData stays null through the nullable cast and is stored as a null entry
        // under "couponData".
        result.putParcelable("couponData", this.couponData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CouponSectionItem::class.java)) {
        result.putSerializable("couponData", this.couponData as Serializable?)
      } else {
        throw UnsupportedOperationException(CouponSectionItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
