/*
 * Builds the arguments for opening a ticket purchase history detail: the receipt number plus the
 * refund status.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import java.io.Serializable

public data class ActionGlobalToTicketPurchaseHistoryDetailFragment(
  public val receiptNo: String,
  public val refundType: RefundStatusType,
) : NavDirections {
  public override val actionId: Int = R.id.actionGlobalToTicketPurchaseHistoryDetailFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("receiptNo", this.receiptNo)
      // The branch depends only on RefundStatusType's declared class: an enum without Parcelable
      // goes to putSerializable, and a type implementing neither interface throws
      // UnsupportedOperationException on each read of arguments, before any Bundle reaches
      // navigation.
      if (Parcelable::class.java.isAssignableFrom(RefundStatusType::class.java)) {
        result.putParcelable("refundType", this.refundType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RefundStatusType::class.java)) {
        result.putSerializable("refundType", this.refundType as Serializable)
      } else {
        throw UnsupportedOperationException(RefundStatusType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
