/*
 * Holds the five optional strings shown by the coupon-use success popup and rebuilds them from a
 * navigation Bundle. fromBundle reads a key only when it is present, so an absent key and a key
 * stored as null both give null. The defaults make every field null when constructed directly.
 */
package app.coupon.detail

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CouponUsingSuccessPopupDialogArgs(
  public val title: String? = null,
  public val contents: String? = null,
  public val expireDate: String? = null,
  public val actionButton: String? = null,
  public val facilityName: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CouponUsingSuccessPopupDialogArgs {
      bundle.classLoader = CouponUsingSuccessPopupDialogArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __contents : String?
      if (bundle.containsKey("contents")) {
        __contents = bundle.getString("contents")
      } else {
        __contents = null
      }
      val __expireDate : String?
      if (bundle.containsKey("expireDate")) {
        __expireDate = bundle.getString("expireDate")
      } else {
        __expireDate = null
      }
      val __actionButton : String?
      if (bundle.containsKey("actionButton")) {
        __actionButton = bundle.getString("actionButton")
      } else {
        __actionButton = null
      }
      val __facilityName : String?
      if (bundle.containsKey("facilityName")) {
        __facilityName = bundle.getString("facilityName")
      } else {
        __facilityName = null
      }
      // Arguments are passed by position in declaration order, so reordering the constructor
      // parameters would mix up the values.
      return CouponUsingSuccessPopupDialogArgs(__title, __contents, __expireDate, __actionButton,
          __facilityName)
    }
  }
}
