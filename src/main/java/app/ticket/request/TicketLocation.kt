package app.ticket.request

import app.bff.param.PresentValue

/**
 * Coordinates are plain Doubles with no range check, and radius is a Code rather than a number.
 */
data class TicketLocation(
    val latitude: Double,
    val longitude: Double,
    val radius: PresentValue<TicketRadius?>
)
