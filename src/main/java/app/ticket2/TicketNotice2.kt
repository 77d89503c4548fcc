/*
 * Groups ticket notice data, all of it nullable: counts of tickets near invalidity or expiry,
 * used-ticket entries, SaleAndUsageLink keys, type codes and QR settings.
 */
package app.ticket2

/**
 * お知らせチケット情報
 */
data class TicketNotice2(
    val imminent_invalidity_ticket_size: Int?,
    val used_ticket_info: List<UsedTicketInfo3?>?,
    val expiring_soon_ticket_size: Int?,
    val ticket_key: List<SaleAndUsageLink?>?,
    val type: Int?,
    val type_detail: Int?,
    val qr_flg: Boolean?,
    val qr_type: Int?
) {
    /**
     * Prints under the label TicketNotice, with the fields in constructor order.
     */
    override fun toString(): String =
        "TicketNotice(imminent_invalidity_ticket_size=$imminent_invalidity_ticket_size, used_ticket_info=$used_ticket_info, " +
            "expiring_soon_ticket_size=$expiring_soon_ticket_size, ticket_key=$ticket_key, type=$type, " +
            "type_detail=$type_detail, qr_flg=$qr_flg, qr_type=$qr_type)"
}
