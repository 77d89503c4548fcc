/*
 * Lists five fields, and every one of them is nullable.
 */
package app.ticket2

data class UnusedTicketInfo2(
  val status: Int?,
  val ticketCd: Int?,
  val ticketName: String?,
  val ticketKindCd: Int?,
  val limitAt: String?
)
