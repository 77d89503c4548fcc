package app.ticket.forcestop

/**
 * 票券強制停止資訊
 *
 * @property forceStopMessage 強制停止訊息
 * @property forceStopTickets 強制停止的票券
 */
data class TicketUsageForceStopInfo(
    val forceStopMessage: String,
    val forceStopTickets: ArrayList<ForceStopTicket>
)
