/*
 * Holds one QR ticket's number, kind, status codes and last use as plain values; the date stays a
 * string.
 */
package app.ticket9

data class QrTicketInfo(
  val ticketNum: Int,
  val ticketKindName: String,
  val status: Int,
  val abtTicketId: String,
  val lastUsedDate: String,
  val entryExitStatus: Int,
  val entryExitStatusName: String
) {
  /**
   * Prints snake_case keys such as abt_ticket_id instead of the property names.
   */
  override fun toString(): String =
      "Qr_ticket_info(ticket_num=$ticketNum, ticket_kind_name=$ticketKindName, status=$status, abt_ticket_id=$abtTicketId, last_used_date=$lastUsedDate, entry_exit_status=$entryExitStatus, entry_exit_status_name=$entryExitStatusName)"
}
