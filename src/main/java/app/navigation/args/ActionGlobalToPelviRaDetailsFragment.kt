/*
 * Describes a navigation action to the refund details screen carrying a receipt number, a refund
 * status type, a pass code and an application id. Every read of arguments builds the Bundle again.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType

data class ActionGlobalToPelviRaDetailsFragment(
  val receiptNo: String,
  val refundType: RefundStatusType,
  val passCd: String,
  val applicationId: String
) : NavDirections {
  public override val actionId: Int = R.id.actionGlobalToPelviRaDetailsFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("receiptNo", this.receiptNo)
      // Parcelable storage is checked first and Serializable second. A status type with neither
      // interface throws UnsupportedOperationException when arguments is read.
      if (Parcelable::class.java.isAssignableFrom(RefundStatusType::class.java)) {
        result.putParcelable("refundType", this.refundType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RefundStatusType::class.java)) {
        result.putSerializable("refundType", this.refundType as Serializable)
      } else {
        throw UnsupportedOperationException(RefundStatusType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The order of the put calls has no effect on the result, because the Bundle is looked up by
      // key.
      result.putString("passCd", this.passCd)
      result.putString("applicationId", this.applicationId)
      return result
    }
}
