package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import app.analytics4.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope

/**
 * DispatchSuspendLambda's kind 23, moved out as it stands: logs the tap on the terms of use sheet's next button with the ticket's
 * category, code and title. It stays outside the build: it reads getTicketViewModel().categoryId/.ticket.cd/.title, another version's
 * arguments (this version's dialog holds termsOfUse, ticketName, companyName), and AnalyticsLogger has no logTicketEvent.
 */
class TermsOfUseNextTapLogTask(private val creationContext: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val ticketTermsOfUseBottomSheetDialog = creationContext as TicketTermsOfUseBottomSheetDialog
        val categoryId = ticketTermsOfUseBottomSheetDialog.getTicketViewModel().categoryId
        val cd = ticketTermsOfUseBottomSheetDialog.getTicketViewModel().ticket.cd.toString()
        val title = ticketTermsOfUseBottomSheetDialog.getTicketViewModel().title
        // A missing title is sent as an empty string.
        AnalyticsLogger.logTicketEvent("tap_ticket_detail_before_using_bottom_next", categoryId, cd, title ?: "")
        return Unit
    }
}
