/*
 * Describes the navigation action from system maintenance to My Ticket. c supplies the action id,
 * and b writes the arguments into a Bundle keyed by property name. Both booleans default to false.
 */
package app.view.navigation

import android.os.Bundle
import android.os.Parcelable
import app.navigation.d0_2
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class ActionSystemMaintenanceToMyTicket(val isFromCouponInputFragment: Boolean = false,
    val isNavigationBottomBar: Boolean = false, val myTicketMode: MyTicketMode) : d0_2 {
  override fun c(): Int = R.id.actionSystemMaintenanceToMyTicket

  override fun b(): Bundle {
    val __result = Bundle()
    __result.putBoolean("isFromCouponInputFragment", this.isFromCouponInputFragment)
    __result.putBoolean("isNavigationBottomBar", this.isNavigationBottomBar)
    // The Parcelable check comes first, so a type implementing both interfaces is parcelled; a
    // type implementing neither leaves myTicketMode out of the Bundle.
    if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
      __result.putParcelable("myTicketMode", this.myTicketMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
      __result.putSerializable("myTicketMode", this.myTicketMode as Serializable)
    }
    return __result
  }
}
