/*
 * procCode is required, while msg and ticket may be null; there is no custom toString.
 */
package app.ticket9

public data class TicketDetail(
    val procCode: String,
    val msg: String?,
    val ticket: Ticket3?,
)
