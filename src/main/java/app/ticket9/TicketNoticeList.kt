/*
 * Summarises a ticket notice result: a required procCode plus optional unused and used ticket
 * details, counts of tickets expiring soon or nearing invalidity, ticket links, and type and QR
 * settings. Every field except procCode may be null, so readers must handle absent counts and
 * lists.
 */
package app.ticket9

data class TicketNoticeList(
  val procCode: String,
  val unusedTicketInfo: List<UnusedTicketInfo?>?,
  val imminentInvalidityTicketSize: Int?,
  val usedTicketInfo: List<UsedTicketInfo?>?,
  val expiringSoonTicketSize: Int?,
  val ticketKey: List<TicketLink?>?,
  val type: Int?,
  val typeDetail: Int?,
  val qrFlg: Boolean?,
  val qrType: Int?
) {
  /**
   * procCode keeps its camelCase label while the other fields use snake_case labels.
   */
  override fun toString(): String =
    "TicketNoticeList(procCode=$procCode, unused_ticket_info=$unusedTicketInfo, " +
      "imminent_invalidity_ticket_size=$imminentInvalidityTicketSize, used_ticket_info=$usedTicketInfo, " +
      "expiring_soon_ticket_size=$expiringSoonTicketSize, ticket_key=$ticketKey, type=$type, " +
      "type_detail=$typeDetail, qr_flg=$qrFlg, qr_type=$qrType)"
}
