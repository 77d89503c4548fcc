package app.ticket2

/**
 * There is no toString override, so the data class default prints all nine fields.
 */
data class TicketNotice(
    val unused_ticket_info: List<*>?,
    val imminent_invalidity_ticket_size: Int?,
    val used_ticket_info: List<*>?,
    val expiring_soon_ticket_size: Int?,
    val ticket_key: List<*>?,
    val type: Int?,
    val type_detail: Int?,
    val qr_flg: Boolean?,
    val qr_type: Int?
)
