/*
 * Holds a list of TicketDisplayInfo items as a value, so equality, hash and text form all come
 * from that one list.
 */
package app.ticket.usage2

import zallato.`fun`.myroute.data.entity.benefit.TicketDisplayInfo

class GoToExpressReservationPage(
  val reserveItem: List<TicketDisplayInfo>
) : BoxLayoutPolicy {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GoToExpressReservationPage) return false
    // Lists compare element by element, not by identity.
    if (reserveItem != other.reserveItem) return false
    return true
  }

  override fun hashCode(): Int = reserveItem.hashCode()

  override fun toString(): String = "GoToExpressReservationPage(reserveItem=${reserveItem})"
}
