package app.ticket.events

// 利用履歴に飛ぶ
data class NavigateToUsageHistoryDetail(val ticketKey: ArrayList<*>) : TicketEffect
