package app.route.search

import app.route.tickets.RouteTicketListUiState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The route screens' suspend blocks, one class for several of them ([kind] names the block). Kind 15 is the
 * ticket list's load: the route's tickets by their codes ([arg], the screen's ticket id list); a failed call
 * leaves the list empty.
 */
internal class RouteMapSuspendLambda(
    private val owner: Any,
    private val arg: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            15 -> with(owner as TicketListViewModel) {
                val tickets = ticketRepository.loadRoutesFor((arg as List<*>).map { it.toString() })
                uiState.value = RouteTicketListUiState(false, tickets.orEmpty())
            }
        }
    }
}
