/*
 * Describes one ticket as a plain data holder with no logic beyond the generated members and a
 * custom toString. The code, type, type detail, category and purchase button are required, and
 * every other part may be null. Its shape matches TicketListSummary2, but several nested parts use
 * different types.
 */
package app.ticket2

/**
 * The four List<*> fields are star-projected, so their elements can only be read as Any?, and
 * expireDate is a plain string here.
 */
data class TicketList4(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: CategoryGroup,
    val purchaseButton: PurchaseButton2,
    val company: Company7?,
    val useType: List<UseTypeSimple?>?,
    val amount: List<Amount4?>?,
    val imageUrl: TitledRef?,
    val benefitsText: List<*>?,
    val overview: List<*>?,
    val benefitsDetail: List<*>?,
    val expireDate: String?,
    val benefits: List<*>?,
    val availableArea: AvailableAreaFields?,
    val serviceDetail: ServiceDetail4?,
    val externalSiteSalesInfo: LinkRef?
) {
    /**
     * Prints snake_case keys under the label Ticket_list, the same label TicketListSummary2 uses,
     * so the output does not show which class produced it.
     */
    override fun toString(): String =
        "Ticket_list(cd=$cd, name=$name, type=$type, type_detail=$typeDetail, category=$category, " +
            "purchase_button=$purchaseButton, company=$company, use_type=$useType, amount=$amount, " +
            "image_url=$imageUrl, benefits_text=$benefitsText, overview=$overview, " +
            "benefits_detail=$benefitsDetail, expire_date=$expireDate, benefits=$benefits, " +
            "available_area=$availableArea, service_detail=$serviceDetail, " +
            "external_site_sales_info=$externalSiteSalesInfo)"
}
