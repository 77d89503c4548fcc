/*
 * Holds one ticket's detail: usage status, validity times, QR type and several usage history
 * lists. Only code, qrType, the usage status code and name, ticketKey and
 * ticketUsageHistoryUnifiedList are non-null. ticketKey is typed List<Any> and benefitsText is
 * typed List<Any?>.
 */
package app.ticket9

data class Ticket2(
    val code: Int,
    val name: String?,
    val imageUrl: ImageUrl8?,
    val company: Company8?,
    val qrType: Int,
    val used: List<UsedTicket?>?,
    val validAt: String?,
    val validEndLimitAt: String?,
    val usageStatusCode: Int,
    val usageStatusName: String,
    val ticketKey: List<Any>,
    val benefitsText: List<Any?>?,
    val forceStopInfo: ForceStopInfo2?,
    val parentQrUsageHistories: List<ParentQrUsageHistory?>?,
    val ticketUsageHistoryUnifiedList: List<TicketUsageHistory?>
) {
    /**
     * Prints snake_case keys, with code under cd and usageStatusCode under usage_status_cd.
     */
    override fun toString(): String =
        "Ticket(cd=$code, name=$name, image_url=$imageUrl, company=$company, qr_type=$qrType, used=$used, " +
            "valid_at=$validAt, valid_end_limit_at=$validEndLimitAt, usage_status_cd=$usageStatusCode, " +
            "usage_status_name=$usageStatusName, ticket_key=$ticketKey, benefits_text=$benefitsText, " +
            "force_stop_info=$forceStopInfo, parent_qr_usage_histories=$parentQrUsageHistories, " +
            "ticket_usage_history_unified_list=$ticketUsageHistoryUnifiedList)"
}
