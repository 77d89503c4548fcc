package app.ticket2

/**
 * Every field is nullable, so the ticket sizes and flags need a default before use.
 */
data class TicketNotice3(
    val unused_ticket_info: List<Any>?,
    val imminent_invalidity_ticket_size: Int?,
    val used_ticket_info: List<Any>?,
    val expiring_soon_ticket_size: Int?,
    val ticket_key: List<Any>?,
    val type: Int?,
    val type_detail: Int?,
    val qr_flg: Boolean?,
    val qr_type: Int?
) {
    /**
     * Output is labelled TicketNotice and lists the fields in declaration order.
     */
    override fun toString(): String =
        "TicketNotice(unused_ticket_info=$unused_ticket_info" +
            ", imminent_invalidity_ticket_size=$imminent_invalidity_ticket_size" +
            ", used_ticket_info=$used_ticket_info" +
            ", expiring_soon_ticket_size=$expiring_soon_ticket_size" +
            ", ticket_key=$ticket_key, type=$type, type_detail=$type_detail" +
            ", qr_flg=$qr_flg, qr_type=$qr_type)"
}
