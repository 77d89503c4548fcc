package app.ticket9

/**
 * expireDate and ticketKey are non-null and required. The other reference fields accept null.
 */
data class ChangeDeviceTicketList(
    val code: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val hold: List<*>?,
    val imageUrl: Thumbnail?,
    val expireDate: ExpireDate2,
    val ticketKey: ArrayList<*>,
    val benefitsText: List<*>?
) {
    /**
     * Prints snake_case keys, with code under the key cd and typeDetail under type_detail.
     */
    override fun toString(): String =
        "Change_device_ticket_list(cd=$code, name=$name, type=$type, type_detail=$typeDetail, hold=$hold, " +
            "image_url=$imageUrl, expire_date=$expireDate, ticket_key=$ticketKey, benefits_text=$benefitsText)"
}
