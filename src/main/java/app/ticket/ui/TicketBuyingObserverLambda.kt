/*
 * Collects one of the fragment view model's flows: index 0 collects stateFlow and any other index
 * collects eventFlow, each through a TicketBuyingFlowCollector. collectLatest cancels work on an
 * older value when a newer one arrives.
 */
package app.ticket.ui

import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class TicketBuyingObserverLambda(
    private val caseIndex: Int,
    private val fragment: TicketBuyingFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> fragment.viewModel.stateFlow
                .collectLatest(TicketBuyingFlowCollector(1, fragment))

            else -> fragment.viewModel.eventFlow
                .collectLatest(TicketBuyingFlowCollector(2, fragment))
        }
    }
}
