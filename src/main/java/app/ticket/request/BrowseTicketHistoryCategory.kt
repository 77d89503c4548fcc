/*
 * Category input carrying a required, non-null list of integer cd values.
 */
package app.ticket.request

data class BrowseTicketHistoryCategory(
    val cd: List<Int>
)
