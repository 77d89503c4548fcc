package app.ticket9

/**
 * Holds a required procCode; msg and ticket may both be null.
 */
data class TicketTermsOfUse(
    val procCode: String,
    val msg: String?,
    val ticket: Ticket?,
)
