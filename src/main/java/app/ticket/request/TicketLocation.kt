/*
 * Needs latitude and longitude; radius must be Present, though it may be null.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class TicketLocation(
    val latitude: Double,
    val longitude: Double,
    val radius: Optional.Present<TicketRadius?>
)
