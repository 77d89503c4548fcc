/*
 * Collects one of the fragment's view-model flows while the fragment's view lifecycle is at least
 * the given state. repeatOnLifecycle cancels collection when the lifecycle drops below that state
 * and starts it again on return. Type 0 collects pageStateFlow and other types collect
 * bicycleScreenStateFlow. The lifecycle comes from fragment, while targetFragment is the one
 * handed to the collector.
 */
package app.reserve

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment
import kotlinx.coroutines.CoroutineScope

class ReserveLifecycleCollector(
    @JvmField val fragment: TicketReserveConfirmFragment,
    @JvmField val state: Lifecycle.State,
    @JvmField val targetFragment: TicketReserveConfirmFragment,
    @JvmField val type: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> {
                fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state, ReserveStateCollector(0, targetFragment))
            }
            else -> {
                fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state, ReserveStateCollector(1, targetFragment))
            }
        }
    }
}
