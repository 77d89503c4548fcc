/*
 * Bundles a ticket filter, a location and an option that may be absent or null.
 */
package zallato.`15`

import com.apollographql.apollo3.api.Optional

data class TicketDetailInput(
    val ticket: TicketDetailFilter,
    val location: TicketDetailLocation,
    val option: Optional<TicketDetailOption?>
)
