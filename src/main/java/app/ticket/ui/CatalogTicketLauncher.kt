package app.ticket.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment

class CatalogTicketLauncher(
    private val index: Int,
    private val owner: CatalogTicketFragment,
    private val state: Lifecycle.State,
    private val fragment: CatalogTicketFragment
) {
    // Restarts the collector each time the view lifecycle reaches the given state
    suspend fun launch() {
        // Blocks the caller until the view lifecycle is destroyed; re-entering state starts a new
        // collector after the previous one is cancelled.
        owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) { CatalogTicketCollector(index, fragment).collect() }
    }
}
