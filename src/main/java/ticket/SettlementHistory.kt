package ticket

/**
 * 횟수권/시간권 정산내역 정보
 */
data class SettlementHistory(
    // 횟수권 정보
    val ticketInfo: TicketSettlementHistory?,
    // 사용횟수 정보
    val usageInfo: UsageInfo?

)
