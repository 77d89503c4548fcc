/*
 * Carries a required procCode, an optional msg and an optional Ticket5.
 */
package app.ticket9

data class TicketSalesConditions(
    val procCode: String,
    val msg: String?,
    val ticket: Ticket5?
)
