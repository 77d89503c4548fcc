/*
 * Screen state for the usage-history detail. The view model shown only toggles loading and fills
 * the child list, carrying the other fields over.
 */
package app.dispatch6

import ticket.usage.HistoryTicket
import ticket.usage.IdoneoUsageHistoryItem

data class TicketUsageHistoryDetailUiState(
    val isLoading: Boolean,
    val ticket: HistoryTicket?,
    val showCentralForceStop: Boolean,
    val showIdoneoHistory: Boolean,
    val idoneoUsageHistories: List<IdoneoUsageHistoryItem>,
    val childUiModelList: List<TicketUsageHistoryChildUiModel>
)
