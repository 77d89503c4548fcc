/*
 * Response pairing procCode and an optional msg with a required Ticket2.
 */
package app.ticket9

data class TicketUsageHistoryDetail(
    val procCode: String,
    val msg: String?,
    val ticket: Ticket2
)
