/*
 * Holds a shorter ticket entry: code, name, category, company nickname, use types, prices, image,
 * benefit texts and external sale info. Only cd and category are non-null.
 */
package app.ticket2

data class TicketListSummary(
    val cd: Int,
    val name: String?,
    val category: Category6,
    val company: Nickname2?,
    val useType: List<UseType4?>?,
    val amount: List<Amount8?>?,
    val imageUrl: SummaryImageUrl?,
    val benefitsText: List<BenefitsText11?>?,
    val externalSiteSalesInfo: ExternalSiteSalesInfo?
) {
    override fun toString(): String {
        // Uses the same Ticket_list label and snake_case keys as the full ticket entry, so a
        // printed line alone does not tell the two types apart.
        val builder = StringBuilder()
        builder.append("Ticket_list(")
        builder.append("cd=").append(cd).append(", ")
        builder.append("name=").append(name).append(", ")
        builder.append("category=").append(category).append(", ")
        builder.append("company=").append(company).append(", ")
        builder.append("use_type=").append(useType).append(", ")
        builder.append("amount=").append(amount).append(", ")
        builder.append("image_url=").append(imageUrl).append(", ")
        builder.append("benefits_text=").append(benefitsText).append(", ")
        builder.append("external_site_sales_info=").append(externalSiteSalesInfo).append(")")
        return builder.toString()
    }
}
