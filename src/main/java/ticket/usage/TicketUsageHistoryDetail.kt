package ticket.usage

/**
 * チケット利用履歴の詳細
 *
 */
data class TicketUsageHistoryDetail(
    val ticket: HistoryTicket,
)
