/*
 * Holds one ticket entry: its code, type, category, purchase button, company, use types, prices,
 * image, text blocks, expiry date, area and service details. cd, type, typeDetail, category and
 * purchaseButton are non-null, and every other field may be null. The four text blocks
 * benefitsText, overview, benefitsDetail and benefits are lists of Any?, so a reader has to check
 * each element's type itself.
 */
package app.ticket2

data class TicketList3(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: Category,
    val purchaseButton: PurchaseButton7,
    val company: Company3?,
    val useType: List<UseType5?>?,
    val amount: List<Amount9?>?,
    val imageUrl: ImageInfo?,
    val benefitsText: List<Any?>?,
    val overview: List<Any?>?,
    val benefitsDetail: List<Any?>?,
    val expireDate: String?,
    val benefits: List<Any?>?,
    val availableArea: AvailableArea7?,
    val serviceDetail: ServiceDetail2?,
    val externalSiteSalesInfo: Description4?
) {
    override fun toString(): String {
        // Appends the fields in declaration order under snake_case keys such as type_detail and
        // external_site_sales_info. StringBuilder.append writes the text null for a null
        // reference, so a missing field prints as null and does not throw.
        val builder = StringBuilder()
        builder.append("Ticket_list(")
        builder.append("cd=").append(cd).append(", ")
        builder.append("name=").append(name).append(", ")
        builder.append("type=").append(type).append(", ")
        builder.append("type_detail=").append(typeDetail).append(", ")
        builder.append("category=").append(category).append(", ")
        builder.append("purchase_button=").append(purchaseButton).append(", ")
        builder.append("company=").append(company).append(", ")
        builder.append("use_type=").append(useType).append(", ")
        builder.append("amount=").append(amount).append(", ")
        builder.append("image_url=").append(imageUrl).append(", ")
        builder.append("benefits_text=").append(benefitsText).append(", ")
        builder.append("overview=").append(overview).append(", ")
        builder.append("benefits_detail=").append(benefitsDetail).append(", ")
        builder.append("expire_date=").append(expireDate).append(", ")
        builder.append("benefits=").append(benefits).append(", ")
        builder.append("available_area=").append(availableArea).append(", ")
        builder.append("service_detail=").append(serviceDetail).append(", ")
        builder.append("external_site_sales_info=").append(externalSiteSalesInfo).append(")")
        return builder.toString()
    }
}
