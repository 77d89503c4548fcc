package app.ticket2

/**
 * cd is the only non-null field. The lists are untyped List<*>, so callers must cast their
 * elements.
 */
data class Ticket3(
    val cd: Int,
    val name: String?,
    val company: CompanyInfo4?,
    val use_type: List<*>?,
    val amount: List<*>?,
    val image_url: ImageUrl5?,
    val benefits_text: List<*>?,
    val external_site_sales_info: ExternalSiteSalesInfo2?
) {
    override fun toString() =
        "Ticket(cd=$cd, name=$name, company=$company, use_type=$use_type, amount=$amount, " +
            "image_url=$image_url, benefits_text=$benefits_text, " +
            "external_site_sales_info=$external_site_sales_info)"
}
