/*
 * Hands a ticket image, a title and the purchase details to the purchase history bottom sheet
 * through its global action.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail

public data class ActionGlobalToTicketPurchaseHistoryBottomSheetDialog(
  public val myTicketImage: String,
  public val myTicketTitle: String,
  public val purchaseDetailList: Array<PurchaseDetail>,
) : NavDirections {
  public override val actionId: Int =
      R.id.actionGlobalToTicketPurchaseHistoryBottomSheetDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("myTicketImage", this.myTicketImage)
      result.putString("myTicketTitle", this.myTicketTitle)
      // Passing the array straight to putParcelableArray compiles only because PurchaseDetail is a
      // Parcelable type.
      result.putParcelableArray("purchaseDetailList", this.purchaseDetailList)
      return result
    }
}
