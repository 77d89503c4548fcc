/*
 * Describes one ticket summary as a plain data holder with the same field names and order as
 * TicketList4, built from different nested types such as CategoryCdHolder and TicketAmountWithId.
 * The code, type, type detail, category and purchase button are required, and all other parts may
 * be null.
 */
package app.ticket2

/**
 * Both lists and their elements may be null, so a reader must check both levels, and the List<*>
 * fields expose only untyped elements.
 */
data class TicketListSummary2(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: CategoryCdHolder,
    val purchaseButton: PurchaseButton,
    val company: Company9?,
    val useType: List<UseType6?>?,
    val amount: List<TicketAmountWithId?>?,
    val imageUrl: ProgressDto?,
    val benefitsText: List<*>?,
    val overview: List<*>?,
    val benefitsDetail: List<*>?,
    val expireDate: String?,
    val benefits: List<*>?,
    val availableArea: AvailableAreaSpec?,
    val serviceDetail: ServiceDetail3?,
    val externalSiteSalesInfo: LinkDto?
) {
    /**
     * The output matches TicketList4's label and keys exactly, so two instances with the same
     * values print identical text.
     */
    override fun toString(): String =
        "Ticket_list(cd=$cd, name=$name, type=$type, type_detail=$typeDetail, category=$category, " +
            "purchase_button=$purchaseButton, company=$company, use_type=$useType, amount=$amount, " +
            "image_url=$imageUrl, benefits_text=$benefitsText, overview=$overview, " +
            "benefits_detail=$benefitsDetail, expire_date=$expireDate, benefits=$benefits, " +
            "available_area=$availableArea, service_detail=$serviceDetail, " +
            "external_site_sales_info=$externalSiteSalesInfo)"
}
