package app.ticket.request

import app.bff.param.PresentValue

/**
 * from and to are independent Code values, and no ordering between them is enforced here.
 */
data class TicketRadius(
    val from: PresentValue<Double?>,
    val to: PresentValue<Double?>
)
