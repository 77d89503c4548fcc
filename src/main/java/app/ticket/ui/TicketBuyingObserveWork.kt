/*
 * Serves as the coroutine body for the ticket buying screen's observers, chosen by id. Ids 0, 2, 4
 * and 6 each collect one view model flow with collectLatest, so a new value cancels the collector
 * still handling the previous one. The other ids wrap one of those collections in
 * repeatOnLifecycle on the view lifecycle, which suspends until that lifecycle is destroyed.
 */
package app.ticket.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.mycollection.CollectSuspendLambda
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TicketBuyingObserveWork(
    val id: Int,
    val fragment: TicketBuyingFragment
) : suspend (CoroutineScope) -> Unit {
    // Odd ids repeat the preceding even-id collection while the view is at least STARTED
    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            0 -> {
                val flow = fragment.ticketBuyingViewModel.ticketListFlow
                flow.collectLatest(CollectSuspendLambda(fragment, null, 6))
            }
            1 -> {
                val owner = fragment.viewLifecycleOwner
                // A fresh TicketBuyingObserveWork(0) is built here, so the ticket list collection
                // starts over each time the view returns to STARTED.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED, TicketBuyingObserveWork(0, fragment))
            }
            2 -> {
                val flow2 = fragment.ticketBuyingViewModel.selectedFlow
                flow2.collectLatest(TicketBuyingFlowCollector(0, fragment, null))
            }
            3 -> {
                val owner2 = fragment.viewLifecycleOwner
                owner2.repeatOnLifecycle(Lifecycle.State.STARTED, TicketBuyingObserveWork(2, fragment))
            }
            4 -> {
                val flow3 = fragment.ticketBuyingViewModel.purchaseFlow
                flow3.collectLatest(TicketBuyingFlowCollector(3, fragment, null))
            }
            5 -> {
                val owner3 = fragment.viewLifecycleOwner
                owner3.repeatOnLifecycle(Lifecycle.State.STARTED, TicketBuyingObserveWork(4, fragment))
            }
            6 -> {
                val flow4 = fragment.ticketBuyingViewModel.limitFlow
                flow4.collectLatest(TicketBuyingFlowCollector(4, fragment, null))
            }
            else -> {
                // This branch catches 7 and every id outside 0 to 6, so any such id runs the
                // limitFlow collection.
                val owner4 = fragment.viewLifecycleOwner
                owner4.repeatOnLifecycle(Lifecycle.State.STARTED, TicketBuyingObserveWork(6, fragment))
            }
        }
    }
}
