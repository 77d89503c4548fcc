/*
 * Holds one ticket's usage history: type, code, name, validity bounds, facility and shop, per-kind
 * usage, ticket keys, QR and company codes, usage status, image, and optional child QR histories.
 */
package app.ticket9

data class TicketUsageHistory(
    val type: Int,
    val cd: Int,
    val name: String,
    val validAt: String?,
    val validEndLimitAt: String?,
    val facilityName: String?,
    val shopName: String?,
    val used: List<TicketKindUsage>,
    val ticketKey: List<Any>,
    val qrType: Int,
    val companyCd: String,
    val usageStatusCd: Int?,
    val usageStatusName: String?,
    val imageUrl: ImageUrl12?,
    val childQrUsageHistories: List<ChildQrUsageHistory>?,
) {
    /**
     * The label reads Ticket_usage_history_unified_list, not the class name, and ticketKey entries
     * print via their own toString.
     */
    override fun toString(): String =
        "Ticket_usage_history_unified_list(type=$type, cd=$cd, name=$name, valid_at=$validAt, " +
            "valid_end_limit_at=$validEndLimitAt, facility_name=$facilityName, shop_name=$shopName, " +
            "used=$used, ticket_key=$ticketKey, qr_type=$qrType, company_cd=$companyCd, " +
            "usage_status_cd=$usageStatusCd, usage_status_name=$usageStatusName, image_url=$imageUrl, " +
            "child_qr_usage_histories=$childQrUsageHistories)"
}
