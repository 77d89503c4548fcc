/*
 * Parallel to TicketList2, with the same property names and nullability. Category, purchaseButton,
 * company, useType, amount, imageUrl, availableArea, serviceDetail and externalSiteSalesInfo use
 * different nested types, so the two records are never equal and cannot be swapped.
 */
package app.ticket2

data class TicketListAlt(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: CategoryList,
    val purchaseButton: PurchaseButtonV2,
    val company: Company6?,
    val useType: List<UseTypeSummary?>?,
    val amount: List<Amount3?>?,
    val imageUrl: ImageUrlAlt?,
    val benefitsText: List<*>?,
    val overview: List<*>?,
    val benefitsDetail: List<*>?,
    val expireDate: String?,
    val benefits: List<*>?,
    val availableArea: AvailableArea3?,
    val serviceDetail: ServiceDetailSummary?,
    val externalSiteSalesInfo: Description6?
) {
    /**
     * Key order and labels match TicketList2 exactly. Nested values print through their own
     * toString, so only those inner strings differ between the two types.
     */
    override fun toString(): String =
        "Ticket_list(cd=$cd, name=$name, type=$type, type_detail=$typeDetail, category=$category, " +
            "purchase_button=$purchaseButton, company=$company, use_type=$useType, amount=$amount, " +
            "image_url=$imageUrl, benefits_text=$benefitsText, overview=$overview, " +
            "benefits_detail=$benefitsDetail, expire_date=$expireDate, benefits=$benefits, " +
            "available_area=$availableArea, service_detail=$serviceDetail, " +
            "external_site_sales_info=$externalSiteSalesInfo)"
}
