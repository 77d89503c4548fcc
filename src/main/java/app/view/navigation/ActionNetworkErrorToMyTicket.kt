/*
 * Describes the navigation action from the network error screen to My Ticket. c returns the action
 * id, and b packs the three arguments into a Bundle under their property names. Here
 * isNavigationBottomBar defaults to true.
 */
package app.view.navigation

import android.os.Bundle
import android.os.Parcelable
import app.navigation.d0_2
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class ActionNetworkErrorToMyTicket(val isFromCouponInputFragment: Boolean = false,
    val isNavigationBottomBar: Boolean = true, val myTicketMode: MyTicketMode) : d0_2 {
  override fun c(): Int = R.id.action_network_error_to_my_ticket

  override fun b(): Bundle {
    val __result = Bundle()
    __result.putBoolean("isFromCouponInputFragment", this.isFromCouponInputFragment)
    __result.putBoolean("isNavigationBottomBar", this.isNavigationBottomBar)
    // myTicketMode is stored as Parcelable when its class implements that interface, otherwise as
    // Serializable; if it is neither, the key is left out.
    if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
      __result.putParcelable("myTicketMode", this.myTicketMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
      __result.putSerializable("myTicketMode", this.myTicketMode as Serializable)
    }
    return __result
  }
}
