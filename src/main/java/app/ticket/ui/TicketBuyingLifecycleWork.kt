/*
 * Acts as a coroutine body that ties a TicketBuyingObserverLambda to the fragment's view
 * lifecycle, so the lambda restarts each time the view reaches the given state and is cancelled
 * when it falls below that state.
 */
package app.ticket.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import kotlinx.coroutines.CoroutineScope

class TicketBuyingLifecycleWork(
    val fragment: TicketBuyingFragment,
    val state: Lifecycle.State,
    val onCollect: TicketBuyingFragment,
    val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = fragment.viewLifecycleOwner
        val arguments = owner.lifecycle
        // Id 0 runs observer variant 0, every other id runs variant 1
        arguments.repeatOnLifecycle(state, TicketBuyingObserverLambda(if (id == 0) 0 else 1, onCollect))
    }
}
