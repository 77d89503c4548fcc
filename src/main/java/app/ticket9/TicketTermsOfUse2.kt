/*
 * Carries a required procCode, plus a nullable msg and a nullable Ticket4.
 */
package app.ticket9

data class TicketTermsOfUse2(
    val procCode: String,
    val msg: String?,
    val ticket: Ticket4?,
)
