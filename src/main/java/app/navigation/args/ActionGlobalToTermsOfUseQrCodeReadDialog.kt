/*
 * Describes a navigation action to the terms-of-use QR code read dialog that carries a ticket code
 * and an array of ticket keys in a fresh Bundle.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

data class ActionGlobalToTermsOfUseQrCodeReadDialog(
  val ticketCd: String,
  val ticketKeyList: Array<MyTicketInfoTicketKey>
) : NavDirections {
  public override val actionId: Int = R.id.actionGlobalToTermsOfUseQrCodeReadDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("ticketCd", this.ticketCd)
      // This compiles only because the key type is Parcelable. The data class compares and hashes
      // the array by reference, not by contents.
      result.putParcelableArray("ticketKeyList", this.ticketKeyList)
      return result
    }
}
