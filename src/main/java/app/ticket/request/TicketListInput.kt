package app.ticket.request

import app.bff.param.EmptyValue
import app.bff.param.Flag

/**
 * Every field defaults to EmptyValue, so TicketListInput() with no arguments is a valid call.
 */
data class TicketListInput(
    val location: Flag = EmptyValue,
    val area: Flag = EmptyValue,
    val station: Flag = EmptyValue,
    val trans: Flag = EmptyValue,
    val ticket: Flag = EmptyValue,
    val option: Flag = EmptyValue
)
