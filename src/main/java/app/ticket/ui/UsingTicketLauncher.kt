package app.ticket.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment

class UsingTicketLauncher(
    private val index: Int,
    private val owner: UsingTicketFragment,
    private val state: Lifecycle.State,
    private val fragment: UsingTicketFragment
) {
    // Restarts the collector each time the view lifecycle reaches the given state
    suspend fun launch() {
        // Suspends until the view lifecycle is destroyed; dropping below state cancels collection,
        // and each restart builds a fresh collector.
        owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) { UsingTicketCollector(index, fragment).collect() }
    }
}
