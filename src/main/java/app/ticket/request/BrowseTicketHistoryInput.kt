package app.ticket.request

import app.bff.param.Code
import app.bff.param.EmptyValue
import app.bff.param.Flag

/**
 * Only category is required, and it sits between two defaulted flags, so skipping history_datetime
 * needs named arguments.
 */
data class BrowseTicketHistoryInput(
    val history_datetime: Flag = EmptyValue,
    val category: app.bff.param.PresentValue<BrowseTicketHistoryCategory?>,
    val option: Flag = EmptyValue
)
