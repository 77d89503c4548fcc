package app.settlement

/** 決済履歴リストレスポンス */
data class SettlementHistory(
    val ticketInfo: TicketSettlementHistory?,   // 回数券情報
    val usageInfo: UsageInfo?,                  // 利用情報
)
