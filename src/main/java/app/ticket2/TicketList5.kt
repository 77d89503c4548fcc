/*
 * Describes one ticket entry. The code, type and type detail are ints, and category and purchase
 * button are required objects. Company, pricing, image, benefit text, overview, benefit detail,
 * area, service and external sales parts are all nullable. Most multi-valued parts are nullable
 * lists whose elements may also be null, so readers must check both the list and each entry.
 */
package app.ticket2

/**
 * expireDate stays a raw string, so any date comparison needs parsing outside this class.
 */
data class TicketList5(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: Category1,
    val purchaseButton: PurchaseButton4,
    val company: CompanyHolder?,
    val useType: List<UseTypeInfo?>?,
    val amount: List<Amount5?>?,
    val imageUrl: Image2?,
    val benefitsText: List<BenefitsTextFirst?>?,
    val overview: List<Overview3?>?,
    val benefitsDetail: List<BenefitsDetail7?>?,
    val expireDate: String?,
    val benefits: List<Benefit5?>?,
    val availableArea: AvailableArea5?,
    val serviceDetail: ServiceDetail6?,
    val externalSiteSalesInfo: Description2?,
) {
    /**
     * Labels use snake_case keys such as type_detail and purchase_button instead of the property
     * names. Only cd, type, typeDetail, category and purchaseButton are non-null.
     */
    override fun toString(): String =
        "Ticket_list(cd=$cd, name=$name, type=$type, type_detail=$typeDetail, category=$category, " +
            "purchase_button=$purchaseButton, company=$company, use_type=$useType, amount=$amount, " +
            "image_url=$imageUrl, benefits_text=$benefitsText, overview=$overview, " +
            "benefits_detail=$benefitsDetail, expire_date=$expireDate, benefits=$benefits, " +
            "available_area=$availableArea, service_detail=$serviceDetail, " +
            "external_site_sales_info=$externalSiteSalesInfo)"
}
