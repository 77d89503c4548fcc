/*
 * out_of_stock and maximum_number default to Absent; disp_order must be passed as Present,
 * possibly null.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class TicketListOption(
    val out_of_stock: Optional<String?> = Optional.Absent,
    val maximum_number: Optional<String?> = Optional.Absent,
    val disp_order: Optional.Present<Int?>
)
