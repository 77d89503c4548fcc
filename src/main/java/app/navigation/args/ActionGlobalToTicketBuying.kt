/*
 * Describes a navigation action to the ticket buying screen carrying a ticket, its type pattern
 * and two display flags. Each read of arguments builds a new Bundle. The ticket and its type each
 * go through a runtime interface check, and that check can throw.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern

data class ActionGlobalToTicketBuying(
  val ticket: Ticket,
  val ticketType: TicketTypePattern,
  val isInsuranceShow: Boolean,
  val isFromMainMap: Boolean
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_ticket_buying

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable storage is preferred over Serializable. If Ticket implements neither, the
      // exception is thrown here before the type pattern is examined.
      if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
        result.putParcelable("ticket", this.ticket as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
        result.putSerializable("ticket", this.ticket as Serializable)
      } else {
        throw UnsupportedOperationException(Ticket::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The same check repeats for the type pattern. Because it runs after the ticket has been
      // stored, a failure here discards the partly filled Bundle.
      if (Parcelable::class.java.isAssignableFrom(TicketTypePattern::class.java)) {
        result.putParcelable("ticketType", this.ticketType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TicketTypePattern::class.java)) {
        result.putSerializable("ticketType", this.ticketType as Serializable)
      } else {
        throw UnsupportedOperationException(TicketTypePattern::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Both flags are plain constructor values, so they go into the Bundle directly and need no
      // type check.
      result.putBoolean("isInsuranceShow", this.isInsuranceShow)
      result.putBoolean("isFromMainMap", this.isFromMainMap)
      return result
    }
}
