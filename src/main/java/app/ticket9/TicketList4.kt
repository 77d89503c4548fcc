/*
 * Immutable ticket entry that combines required identity and classification fields (cd, type,
 * typeDetail, category and purchaseButton) with optional company, image, expiry, area and service
 * data, plus nullable lists of text blocks.
 */
package app.ticket9

data class TicketList4(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: Category4,
    val company: Company7?,
    val purchaseButton: PurchaseButton2,
    val useType: List<UseType2?>?,
    val amount: List<Amount2?>?,
    val imageUrl: ImageData?,
    val benefitsText: List<BenefitsText5?>?,
    val overview: List<Overview2?>?,
    val benefitsDetail: List<BenefitsDetail?>?,
    val expireDate: String?,
    val benefits: List<Benefit2?>?,
    val availableArea: AvailableArea2?,
    val serviceDetail: ServiceDetailReplaceFields?,
    val notice: List<Notice4?>?,
    val externalSiteSalesInfo: Description4?
) {
    /**
     * Prints all nineteen properties with snake_case keys, where expireDate appears as its raw
     * string and nullable lists print as null rather than empty.
     */
    override fun toString(): String =
        "Ticket_list(cd=$cd, name=$name, type=$type, type_detail=$typeDetail, category=$category, " +
            "company=$company, purchase_button=$purchaseButton, use_type=$useType, amount=$amount, " +
            "image_url=$imageUrl, benefits_text=$benefitsText, overview=$overview, " +
            "benefits_detail=$benefitsDetail, expire_date=$expireDate, benefits=$benefits, " +
            "available_area=$availableArea, service_detail=$serviceDetail, notice=$notice, " +
            "external_site_sales_info=$externalSiteSalesInfo)"
}
