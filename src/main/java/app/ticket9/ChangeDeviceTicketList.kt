package app.ticket9

/**
 * expire_date and ticket_key are non-null and required. The other reference fields accept null.
 */
data class ChangeDeviceTicketList(
    val code: Int,
    val name: String?,
    val type: Int,
    val type_detail: Int,
    val hold: List<Hold2?>?,
    val image_url: Thumbnail?,
    val expire_date: ExpireDate2,
    val ticket_key: List<TicketRef>,
    val benefits_text: List<BenefitsText3?>?
) {
    /**
     * Prints snake_case keys, with code under the key cd and type_detail under type_detail.
     */
    override fun toString(): String =
        "Change_device_ticket_list(cd=$code, name=$name, type=$type, type_detail=$type_detail, hold=$hold, " +
            "image_url=$image_url, expire_date=$expire_date, ticket_key=$ticket_key, benefits_text=$benefits_text)"
}
