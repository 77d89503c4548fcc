/*
 * Collects one view-model flow into a ReserveEventHandler of the same type: type 0 collects
 * pageStateFlow, and any other type collects bicycleScreenStateFlow. collectLatest cancels a
 * handler still running for an older value when a newer value arrives.
 */
package app.reserve

import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ReserveStateCollector(
    @JvmField val type: Int,
    @JvmField val fragment: TicketReserveConfirmFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> {
                fragment.viewModel.pageStateFlow.collectLatest(ReserveEventHandler(0, fragment))
            }
            else -> {
                fragment.viewModel.bicycleScreenStateFlow.collectLatest(ReserveEventHandler(1, fragment))
            }
        }
    }
}
