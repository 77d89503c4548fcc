/*
 * Groups one ticket's per-day usage history with an optional forced-stop notice, for display.
 */
package app.dispatch6

data class IdoneoUsageHistoryUiModel(
    val ticketNum: Int,
    val abtTicketId: String,
    val ticketKindName: String,
    val forceStopInfo: TicketForceStopUiModel?,
    val dailyUsageHistory: ArrayList<DailyUsageHistory>,
)
