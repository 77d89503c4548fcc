/*
 * Changes one entry of the sheet's selected-count list when run as a coroutine body: kind 0
 * subtracts one, any other kind adds one. Each run copies the list from the current UI state and
 * stores the changed copy through the view model. It then logs a minus or plus tap event with the
 * ticket's ids and the view model's totals for the new list.
 */
package app.ticket.usage2

import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketTermsOfUseBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import app.analytics4.AnalyticsLogger

class TicketCountUpdater(
    val dialog: TicketTermsOfUseBottomSheetDialog,
    val eventName: String,
    val index: Int,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // toMutableList makes a copy, so the state's own list is not changed in place; an
                // index outside the list throws.
                val mutableList = (dialog.sheetViewModel.uiState.state.value as TicketTermsOfUseBottomSheetUiState).selectCountList.toMutableList()
                // E.g. [1, 2] with index 1 becomes [1, 1].
                mutableList[index] = (mutableList[index] - 1)
                dialog.sheetViewModel.setSelectCountList(mutableList)
                val totalNum = dialog.sheetViewModel.toTotalNumList(mutableList)
                AnalyticsLogger.logTotalEvent(
                    "tap_ticket_detail_before_using_bottom_minus",
                    dialog.ticketArgs.screenId,
                    dialog.ticketArgs.ticket.cd.toString(),
                    dialog.ticketArgs.planId ?: "",
                    eventName,
                    totalNum,
                )
            }
            else -> {
                val mutableList = (dialog.sheetViewModel.uiState.state.value as TicketTermsOfUseBottomSheetUiState).selectCountList.toMutableList()
                mutableList[index] = (mutableList[index] + 1)
                dialog.sheetViewModel.setSelectCountList(mutableList)
                val totalNum = dialog.sheetViewModel.toTotalNumList(mutableList)
                AnalyticsLogger.logTotalEvent(
                    "tap_ticket_detail_before_using_bottom_plus",
                    dialog.ticketArgs.screenId,
                    dialog.ticketArgs.ticket.cd.toString(),
                    dialog.ticketArgs.planId ?: "",
                    eventName,
                    totalNum,
                )
            }
        }
    }
}
