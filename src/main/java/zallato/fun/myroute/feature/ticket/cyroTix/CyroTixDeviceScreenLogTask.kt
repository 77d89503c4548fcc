package zallato.`fun`.myroute.feature.ticket.cyroTix

import app.cyrotix.CyroTixDeviceUiState
import app.events.AnalyticsEvent
import app.ticket.usage2.TicketCategory
import app.ui8.ThemeAttrs.logViewWithLocation as logScreenView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * app.about.compose.ActionSuspendLambda's kind 20, moved out as it stands: logs the device change screen's view
 * once, for the first initialised state, then stops collecting. It stays outside the build: the built
 * CyroTixDeviceUiState has no usage, and no file holds app.ticket.usage2.TicketCategory.
 */
class CyroTixDeviceScreenLogTask(private val target: Any?) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        // value is the state delivered to this run, and target is the scope that collects
        // these states.
        val state = value as CyroTixDeviceUiState
        // Logs once, for the first initialized state only. Cancelling the scope in target
        // stops further collection, so later states never log again.
        if (state.isInitialized) {
            when (state.usage) {
                TicketCategory.START -> logScreenView(AnalyticsEvent.TICKET_TRANSFER)
                TicketCategory.PROCESSING_BASE -> logScreenView(AnalyticsEvent.TICKET_TRANSFER_IN_PROGRESS_SENDER)
                TicketCategory.PROCESSING_TARGET -> logScreenView(AnalyticsEvent.TICKET_TRANSFER_IN_PROGRESS_RECEIVER)
            }
            (target as CoroutineScope).cancel()
        }
        return Unit
    }
}
