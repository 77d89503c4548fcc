package app.ticket.request

import com.apollographql.apollo3.api.Optional
import zallato.`15`.TicketDetailFilter
import zallato.`15`.TicketDetailLocation

/** TicketDetailQuery2's input: the ticket, the position its spots are measured from, and the option. */
data class TicketDetailInput2(
    val ticket: TicketDetailFilter,
    val location: TicketDetailLocation,
    val option: Optional<TicketDetailOption2?>,
)

/** The ticket detail's option flags; an absent flag is left out of the request. */
data class TicketDetailOption2(
    val registBrowseHistory: Optional<Boolean?>,
    val expireDateDisplayFlg: Optional<Boolean?>,
)
