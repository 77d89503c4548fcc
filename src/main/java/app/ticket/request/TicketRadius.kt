package app.ticket.request

import app.bff.param.Code

/**
 * from and to are independent Code values, and no ordering between them is enforced here.
 */
data class TicketRadius(
    val from: Code,
    val to: Code
)
