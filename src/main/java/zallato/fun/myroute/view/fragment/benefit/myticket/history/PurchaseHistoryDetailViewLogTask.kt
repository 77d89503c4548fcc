package zallato.`fun`.myroute.view.fragment.benefit.myticket.history

import app.dispatch6.TicketPurchaseHistoryUiState
import app.events.AnalyticsEvent
import app.ui8.ThemeAttrs
import app.viewmodel.RefundViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * DispatchSuspendLambda's kind 18, moved out as it stands: logs the purchase history detail screen's view once its detail is loaded
 * (TicketPurchaseHistoryDetailFragment runs it after each load).
 */
class PurchaseHistoryDetailViewLogTask(private val creationContext: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val refundViewModel = (creationContext as TicketPurchaseHistoryDetailFragment).viewModel
        val ticketPurchaseDetail = (refundViewModel.uiState.value).detail
        // Nothing is logged until the purchase detail has been loaded.
        if (ticketPurchaseDetail != null) {
            ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_OTOKU_HISTORY_DETAIL, ticketPurchaseDetail.name)
        }
        return Unit
    }
}
