/*
 * Immutable ticket record: cd, type, typeDetail, category and purchaseButton are required, and
 * everything else is nullable. Four list properties are typed List<*>, so their element types are
 * unchecked and readers must cast them.
 */
package app.ticket2

data class TicketList2(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: CategoryCdList,
    val purchaseButton: PurchaseButton8,
    val company: Company8?,
    val useType: List<UseType3?>?,
    val amount: List<TicketAmountDetail?>?,
    val imageUrl: ImageUrl8?,
    val benefitsText: List<*>?,
    val overview: List<*>?,
    val benefitsDetail: List<*>?,
    val expireDate: String?,
    val benefits: List<*>?,
    val availableArea: AvailableArea4?,
    val serviceDetail: ServiceDetail?,
    val externalSiteSalesInfo: ExternalSiteSalesInfo3?
) {
    /**
     * Prints under the Ticket_list label with snake_case keys, the same label TicketListAlt uses,
     * so log text alone does not show which of the two types produced it.
     */
    override fun toString(): String =
        "Ticket_list(cd=$cd, name=$name, type=$type, type_detail=$typeDetail, category=$category, " +
            "purchase_button=$purchaseButton, company=$company, use_type=$useType, amount=$amount, " +
            "image_url=$imageUrl, benefits_text=$benefitsText, overview=$overview, " +
            "benefits_detail=$benefitsDetail, expire_date=$expireDate, benefits=$benefits, " +
            "available_area=$availableArea, service_detail=$serviceDetail, " +
            "external_site_sales_info=$externalSiteSalesInfo)"
}
