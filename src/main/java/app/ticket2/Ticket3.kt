/*
 * Holds one ticket's code, name, company, use types, amounts, images, benefit text and external
 * sales info; only cd is non-null.
 */
package app.ticket2

data class Ticket3(
    val cd: Int,
    val name: String?,
    val company: CompanyInfo4?,
    val useType: List<UseType7?>?,
    val amount: List<TicketAmount2?>?,
    val imageUrl: ImageUrl5?,
    val benefitsText: List<*>?,
    val externalSiteSalesInfo: ExternalSiteSalesInfo2?
) {
    /**
     * Labels use the snake_case query field names.
     */
    override fun toString() =
        "Ticket(cd=$cd, name=$name, company=$company, use_type=$useType, amount=$amount, " +
            "image_url=$imageUrl, benefits_text=$benefitsText, " +
            "external_site_sales_info=$externalSiteSalesInfo)"
}
