/*
 * Runs one coroutine body of the ticket detail screen, chosen by index. Index 0 logs a screen
 * event. Indices 1, 3, 5 and 7 pass a view-model state to a TicketDetailCollector, and index 9
 * passes the event state to a value from g1. Every other index passes a new TicketDetailCoroutine
 * and STARTED to the view lifecycle owner.
 */
package app.ticket.ui

import analytics.AnalyticsEvent
import app.fragment.handler.SafeCollectFlow
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragment
import r70.h
import r70.u
import tracking.logScreen
import app.lifecycle.ext.o

// Each index runs one of the ticket detail screen's coroutine tasks. Even indices from 2 on
// restart the task with the index below whenever the view lifecycle reaches STARTED.
class TicketDetailCoroutine(
    val fragment: TicketDetailFragment,
    val index: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (index) {
            0 -> {
                val label = SafeCollectFlow(fragment.viewModel.screenLabel, 6).u()
                // A null label skips logging. When the label is not null, isPurchased in the
                // fragment args picks which of the two analytics events is logged.
                if (label != null) {
                    logScreen(
                        if (fragment.args.isPurchased) AnalyticsEvent.APP_OTOKU_TICKET_DETAIL_PURCHASED else AnalyticsEvent.APP_OTOKU_TICKET_DETAIL,
                        label
                    )
                }
            }
            // The collector's third argument runs 0 to 3, one per state flow at indices 1, 3, 5
            // and 7.
            1 -> fragment.viewModel.ticketState.h(TicketDetailCollector(fragment, null, 0))
            2 -> fragment.viewLifecycleOwner.o(androidx.lifecycle.Lifecycle.State.STARTED, TicketDetailCoroutine(fragment, 1))
            3 -> fragment.viewModel.viewState.h(TicketDetailCollector(fragment, null, 1))
            4 -> fragment.viewLifecycleOwner.o(androidx.lifecycle.Lifecycle.State.STARTED, TicketDetailCoroutine(fragment, 3))
            // Of the four flows, only messageState is wrapped in SafeCollectFlow, with the same 6
            // used at index 0.
            5 -> SafeCollectFlow(fragment.viewModel.messageState, 6).h(TicketDetailCollector(fragment, null, 2))
            6 -> fragment.viewLifecycleOwner.o(androidx.lifecycle.Lifecycle.State.STARTED, TicketDetailCoroutine(fragment, 5))
            7 -> fragment.viewModel.dialogState.h(TicketDetailCollector(fragment, null, 3))
            8 -> fragment.viewLifecycleOwner.o(androidx.lifecycle.Lifecycle.State.STARTED, TicketDetailCoroutine(fragment, 7))
            // Only this flow is not handed to a TicketDetailCollector.
            9 -> fragment.viewModel.eventState.h(g1.e2_2(2, 3, null))
            else -> fragment.viewLifecycleOwner.o(androidx.lifecycle.Lifecycle.State.STARTED, TicketDetailCoroutine(fragment, 9))
        }
    }
}
