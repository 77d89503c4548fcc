/*
 * Related-ticket summary in which every field, including the code and the lists, is nullable.
 */
package app.ticket9

data class TicketRelated2(
    val cd: Int?,
    val name: String?,
    val imageUrl: String?,
    val description: List<Description2?>?,
    val benefitsText: List<BenefitsText22?>?,
    val company: Company2?
) {
    /**
     * The printed label reads Ticket_related1 rather than the class name.
     */
    override fun toString(): String =
        "Ticket_related1(cd=$cd, name=$name, image_url=$imageUrl, description=$description, " +
            "benefits_text=$benefitsText, company=$company)"
}
