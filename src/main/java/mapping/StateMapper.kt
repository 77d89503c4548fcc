package mapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ticket.ui.TicketBuyingUiState

/**
 * One projection of the ticket price state, picked by [kind]: 19 its action, 20 its dialog (the
 * kinds TicketSelectViewModel's totalAmountState and canPurchaseState read; ticket.detail's
 * TicketStepMapper steps 0 and 1 are the same projections on the collector side). Typed as a flow
 * of Nothing so that each reader's stateIn takes the element type it declares.
 */
@Suppress("UNCHECKED_CAST")
class StateMapper(private val upstream: Flow<TicketBuyingUiState>, private val kind: Int) : Flow<Nothing> {
    override suspend fun collect(collector: FlowCollector<Nothing>) {
        upstream.collect { state ->
            (collector as FlowCollector<Any?>).emit(if (kind == 19) state.action else state.dialog)
        }
    }
}
