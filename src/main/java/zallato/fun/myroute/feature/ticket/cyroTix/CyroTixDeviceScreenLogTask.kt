package zallato.`fun`.myroute.feature.ticket.cyroTix

import app.cyrotix.CyroTixDeviceUiState
import app.events.AnalyticsEvent
import app.ticket3.ProcessingState
import app.ui8.ThemeAttrs.logViewWithLocation as logScreenView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * app.about.compose.ActionSuspendLambda's kind 20: logs the device change screen's view once, for the first
 * initialised state's stage, then stops collecting.
 */
class CyroTixDeviceScreenLogTask(private val target: Any?) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        // value is the state delivered to this run, and target is the scope that collects
        // these states.
        val state = value as CyroTixDeviceUiState
        // Logs once, for the first initialized state only. Cancelling the scope in target
        // stops further collection, so later states never log again.
        if (state.isInitialized) {
            when (state.status) {
                ProcessingState.START -> logScreenView(AnalyticsEvent.TICKET_TRANSFER)
                ProcessingState.PROCESSING_BASE -> logScreenView(AnalyticsEvent.TICKET_TRANSFER_IN_PROGRESS_SENDER)
                ProcessingState.PROCESSING_TARGET -> logScreenView(AnalyticsEvent.TICKET_TRANSFER_IN_PROGRESS_RECEIVER)
            }
            (target as CoroutineScope).cancel()
        }
        return Unit
    }
}
