/*
 * Wraps one nullable Coupon so it can travel through a Parcel.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponDetail(
  val coupon: Coupon?
) : Parcelable
