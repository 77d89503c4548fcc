package app.dispatch6

import ticket.status.UsageStatusCd
import ticket.usage.IdoneoUsageHistoryItem
import ticket.usage.TicketType

/**
 * Child row for one ticket. validAt and validAndLimitAt may each be null.
 */
data class TicketUsageHistoryChildUiModel(
    val cd: Int,
    val name: String,
    val imageUrl: String,
    val validAt: String?,
    val validAndLimitAt: String?,
    val usageStatusCd: UsageStatusCd,
    val usageStatusName: String,
    val used: ArrayList<DailyUsageHistory>,
    val type: TicketType,
    val shopName: String,
    val idoneoUsageHistories: List<IdoneoUsageHistoryItem>
)
