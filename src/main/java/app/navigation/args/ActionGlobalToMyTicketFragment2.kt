/*
 * Directions to the My Ticket screen that carry only the mode, while two flags are always written
 * as constants: not from coupon input, and shown with the bottom navigation bar. hashCode and
 * toString include these fixed values as if they were properties.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import java.io.Serializable

public data class ActionGlobalToMyTicketFragment2(
  public val myTicketMode: MyTicketMode,
) : NavDirections {
  public override val actionId: Int = R.id.actionGlobalToMyTicketFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isFromCouponInputFragment", false)
      result.putBoolean("isNavigationBottomBar", true)
      if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
        result.putParcelable("myTicketMode", this.myTicketMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
        result.putSerializable("myTicketMode", this.myTicketMode as Serializable)
      }
      return result
    }

  // isFromCouponInputFragment and isNavigationBottomBar are fixed to false and true
  override fun hashCode(): Int {
    // Boolean hash codes are 1237 for false and 1231 for true, so before the mode is mixed in the
    // value is 31 * 1237 + 1231 = 39578.
    var result = false.hashCode()
    result = 31 * result + true.hashCode()
    result = 31 * result + myTicketMode.hashCode()
    return result
  }

  /**
   * The printed name has no trailing 2.
   */
  override fun toString(): String =
      "ActionGlobalToMyTicketFragment(isFromCouponInputFragment=false, isNavigationBottomBar=true, myTicketMode=" +
          myTicketMode + ")"
}
