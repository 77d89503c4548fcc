package app.ticket.request

import app.bff.param.PresentValue

/**
 * mobile is typed as Code, not as the TicketNoticeListMobile class in this package.
 */
data class TicketNoticeListInput(
    val mobile: PresentValue<TicketNoticeListMobile?>
)
