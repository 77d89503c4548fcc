package app.ticket.request

import app.bff.param.EmptyValue
import app.bff.param.Flag
import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to EmptyValue, so TicketListInput() with no arguments is a valid call.
 */
data class TicketListInput(
    val location: Optional<TicketLocation?> = EmptyValue,
    val area: Optional<TicketArea?> = EmptyValue,
    val station: Flag = EmptyValue,
    val trans: Optional<TicketTrans?> = EmptyValue,
    val ticket: Optional<TicketListFilter?> = EmptyValue,
    val option: Optional<TicketListOption?> = EmptyValue
)
