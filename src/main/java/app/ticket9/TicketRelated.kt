/*
 * Holds nullable cd, name, image URL, description and benefits lists and a Company4. The lists
 * themselves may hold null entries.
 */
package app.ticket9

data class TicketRelated(
    val cd: Int?,
    val name: String?,
    val imageUrl: String?,
    val description: List<Description1?>?,
    val benefitsText: List<BenefitsText1ReplaceFields?>?,
    val company: Company4?
) {
    override fun toString(): String =
        "Ticket_related(cd=$cd, name=$name, image_url=$imageUrl, description=$description, " +
            "benefits_text=$benefitsText, company=$company)"
}
