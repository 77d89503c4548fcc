/*
 * Needs ticket and location; option must be wrapped in Present, though its value may be null.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class TicketDetailInput(
    val ticket: Descriptor,
    val location: ConfirmListener,
    val option: Optional.Present<String?>
)
