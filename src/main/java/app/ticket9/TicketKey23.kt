/*
 * Wraps TicketInfoKeyFields; toString labels it Ticket_key2, distinct from TicketKey7's
 * Ticket_key.
 */
package app.ticket9

import app.model.fields.TicketInfoKeyFields

data class TicketKey23(val myTicketInfoKeyFields: TicketInfoKeyFields) {
  override fun toString(): String = "Ticket_key2(myTicketInfoKeyFields=$myTicketInfoKeyFields)"
}
