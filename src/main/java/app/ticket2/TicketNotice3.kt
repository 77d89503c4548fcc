/*
 * Groups a ticket notice: unused and used ticket lists with their sizes, ranges for ticket keys,
 * type codes and QR settings. Every field is nullable, and each list may also hold null elements.
 */
package app.ticket2

data class TicketNotice3(
    val unusedTicketInfo: List<UnusedTicketInfo2?>?,
    val imminentInvalidityTicketSize: Int?,
    val usedTicketInfo: List<UsedTicketInfo?>?,
    val expiringSoonTicketSize: Int?,
    val ticketKey: List<RangeDto?>?,
    val type: Int?,
    val typeDetail: Int?,
    val qr_flg: Boolean?,
    val qrType: Int?
) {
    /**
     * Prints snake_case names such as unused_ticket_info under the label TicketNotice, so the text
     * differs from the property names.
     */
    override fun toString(): String =
        "TicketNotice(unused_ticket_info=$unusedTicketInfo" +
            ", imminent_invalidity_ticket_size=$imminentInvalidityTicketSize" +
            ", used_ticket_info=$usedTicketInfo" +
            ", expiring_soon_ticket_size=$expiringSoonTicketSize" +
            ", ticket_key=$ticketKey, type=$type, type_detail=$typeDetail" +
            ", qr_flg=$qr_flg, qr_type=$qrType)"
}
