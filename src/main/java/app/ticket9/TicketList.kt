/*
 * Holds a ticket summary: code, name, type, category, company, use types, amounts, image URL and
 * benefits texts. Only cd, type and category are non-null, and each list may itself be null or may
 * hold null entries.
 */
package app.ticket9

data class TicketList(val cd: Int, val name: String?, val type: Int, val category: app.ticket9.Category2, val company: app.ticket9.CompanyInfo2?, val useType: List<UseTypeSummary2?>?, val amount: List<AmountInfo?>?, val imageUrl: app.ticket9.ImageUrl3?, val benefitsText: List<BenefitsText?>?) {
   override fun toString(): String = "Ticket_list(cd=$cd, name=$name, type=$type, category=$category, company=$company, use_type=$useType, amount=$amount, image_url=$imageUrl, benefits_text=$benefitsText)"
}
