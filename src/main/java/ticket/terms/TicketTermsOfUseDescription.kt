/*
 * Holds a title and message, plus an optional caution that defaults to null.
 */
package ticket.terms

data class TicketTermsOfUseDescription (
    val title: String,
    val message: String,
    val caution: String? = null,
)
