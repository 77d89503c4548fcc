/*
 * Holds two integer codes plus optional text and URL, both null by default.
 */
package ticket.terms

data class TicketTermsOfUseOptionInfo (
    val cd: Int,
    val kind: Int,
    val text: String? = null,
    val usageGuideUrl: String? = null
)
