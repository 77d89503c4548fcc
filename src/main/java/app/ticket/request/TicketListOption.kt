package app.ticket.request

import app.bff.param.PresentValue
import app.bff.param.EmptyValue
import app.bff.param.Flag

/**
 * disp_order is last and has no default, so leaving both flags at EmptyValue requires naming it.
 */
data class TicketListOption(
    val out_of_stock: Flag = EmptyValue,
    val maximum_number: Flag = EmptyValue,
    val disp_order: PresentValue<Int?>
)
