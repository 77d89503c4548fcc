/*
 * Describes the navigation action from the update-required screen to My Ticket. c gives the action
 * id, and b serialises the flags and mode into a Bundle. Both flags default to false.
 */
package app.view.navigation

import android.os.Bundle
import android.os.Parcelable
import app.navigation.d0_2
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class ActionUpdateRequiredToMyTicket(val isFromCouponInputFragment: Boolean = false,
    val isNavigationBottomBar: Boolean = false, val myTicketMode: MyTicketMode) : d0_2 {
  override fun c(): Int = R.id.action_update_required_to_my_ticket

  override fun b(): Bundle {
    val __result = Bundle()
    __result.putBoolean("isFromCouponInputFragment", this.isFromCouponInputFragment)
    __result.putBoolean("isNavigationBottomBar", this.isNavigationBottomBar)
    // Which put call runs depends only on what MyTicketMode's class implements, not on the runtime
    // value; with neither interface the key is omitted.
    if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
      __result.putParcelable("myTicketMode", this.myTicketMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
      __result.putSerializable("myTicketMode", this.myTicketMode as Serializable)
    }
    return __result
  }
}
