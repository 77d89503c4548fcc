/*
 * Wraps TicketInfoKeyFields, printed by toString under the plain Ticket_key label.
 */
package app.ticket9

import app.model.fields.TicketInfoKeyFields

data class TicketKey7(val myTicketInfoKeyFields: TicketInfoKeyFields) {
  override fun toString(): String = "Ticket_key(myTicketInfoKeyFields=$myTicketInfoKeyFields)"
}
