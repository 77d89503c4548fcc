/*
 * Notice list input whose mobile field must be Present, possibly holding null.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class TicketNoticeListInput(
    val mobile: Optional.Present<TicketNoticeListMobile?>
)
