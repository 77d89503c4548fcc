/*
 * Radius bounds where from and to must both be Present, though each may be null.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class TicketRadius(
    val from: Optional.Present<Double?>,
    val to: Optional.Present<Double?>
)
