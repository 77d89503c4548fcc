/*
 * Carries one child ticket in the usage-history detail, with its status, validity texts and usage
 * both as raw entries and as per-day groups like those `groupByDate` builds. The ticket type uses
 * the imported `TicketType` alias.
 */
package app.dispatch6

import app.ticket.status.UsageStatusCd
import ticket.usage.IdoneoUsageHistoryItem
import ticket.AreaValidatorCompanion as TicketType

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
