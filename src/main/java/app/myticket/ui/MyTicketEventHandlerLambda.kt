/*
 * Builds coroutine blocks that take the action out of a specific ticket screen state and hand it
 * to MyTicketFragment.handleAction. The two functions differ only in the state type they expect.
 */
package app.myticket.ui

import zallato.`fun`.myroute.feature.myticket.MyTicketFragment
import kotlinx.coroutines.CoroutineScope
import app.ticket.nav.OfflineState
import app.ticket.nav.TicketScreenState
import app.ticket.nav.TicketsAvailableState

fun handleOfflineState(fragment: MyTicketFragment, state: TicketScreenState): suspend CoroutineScope.() -> Unit = {
        val offlineState = state as OfflineState
        val action = offlineState.action
        MyTicketFragment.handleAction(fragment, action)
    }

fun handleTicketsAvailableState(fragment: MyTicketFragment, state: TicketScreenState): suspend CoroutineScope.() -> Unit = {
        val ticketsState = state as TicketsAvailableState
        val action = ticketsState.action
        MyTicketFragment.handleAction(fragment, action)
    }
