package app.coroutines

import app.myticket.ui.MyTicketViewModel
import app.ticket.nav.TicketScreenState

// Puts each collected ticket screen state into the my-ticket view model (DispatchLambda's kind 18, moved out beside
// that view model, whose init collects into it).
class MyTicketStateCollector(val target: Any?, val kind: Int) : r70.j_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun h(value: Any?) {
        when (kind) {
            18 -> {
                val v = value as TicketScreenState
                (target as MyTicketViewModel).mutableUiState.value = v
            }
        }
    }
}
