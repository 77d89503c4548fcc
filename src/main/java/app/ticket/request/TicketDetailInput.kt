package app.ticket.request

import app.bff.param.Code

/**
 * None of the three fields has a default, so every caller must supply all of them.
 */
data class TicketDetailInput(
    val ticket: Descriptor,
    val location: ConfirmListener,
    val option: Code
)
