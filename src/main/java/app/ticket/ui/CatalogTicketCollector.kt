/*
 * Forwards each value of one of two view-model state flows to a fresh CatalogTicketUpdater, whose
 * index is normalized to 0 or 1.
 */
package app.ticket.ui

import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import kotlinx.coroutines.flow.collectLatest

class CatalogTicketCollector(
    private val index: Int,
    private val fragment: CatalogTicketFragment
) {
    // Index 0 observes the catalog state, any other index the ticket state
    suspend fun collect() {
        when(index) {
            // collectLatest drops the handling of an older value once a newer one arrives.
            0 -> fragment.viewModel.catalogState.collectLatest { CatalogTicketUpdater(0, fragment)(it) }
            else -> fragment.viewModel.ticketState.collectLatest { CatalogTicketUpdater(1, fragment)(it) }
        }
    }
}
