/*
 * Wraps a non-null bffMyTicket value as BffData; logs print Data.
 */
package app.ticket2

import app.bff.param.BffData

data class MyTicketQueryData(
  val bffMyTicket: BffMyTicket,
) : BffData {
  override fun toString() = "Data(bffMyTicket=$bffMyTicket)"
}
