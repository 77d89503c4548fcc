/*
 * All six fields default to Absent, so TicketListInput() leaves every field out; callers wrap only
 * the criteria they use, such as location or ticket, in Optional.Present.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class TicketListInput(
    val location: Optional<TicketLocation?> = Optional.Absent,
    val area: Optional<TicketArea?> = Optional.Absent,
    val station: Optional<String?> = Optional.Absent,
    val trans: Optional<TicketTrans?> = Optional.Absent,
    val ticket: Optional<TicketListFilter?> = Optional.Absent,
    val option: Optional<TicketListOption?> = Optional.Absent
)
