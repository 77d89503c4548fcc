/*
 * Ticket arguments; all three fields are Optional.Present and may hold null.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

data class BffMyTicketRequest (
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val mobileId: Optional.Present<String?>
)
