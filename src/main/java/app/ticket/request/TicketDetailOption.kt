package app.ticket.request

import app.bff.param.Flag

/**
 * Neither flag has a default, unlike the other inputs here that fall back to EmptyValue.
 */
data class TicketDetailOption(
    val regist_browse_history: Flag,
    val expire_date_display_flg: Flag
)
