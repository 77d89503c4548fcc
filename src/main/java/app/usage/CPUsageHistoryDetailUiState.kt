/*
 * Screen state for one used pass: loading flag, ticket, usage period, application items, applicant
 * lines and the current dialog.
 */
package app.usage

import galdebex.CPDetailItem
import ticket.usage.HistoryTicket

data class CPUsageHistoryDetailUiState(
    val isLoading: Boolean,
    val ticket: HistoryTicket?,
    val usagePeriod: UsagePeriod,
    val cpInfo: List<CPDetailItem>,
    val userInfo: List<galdebex.CPDetailItem>,
    val dialog: DialogState,
)
