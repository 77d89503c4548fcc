package zallato.`fun`.myroute.viewmodel.benefit.myticket

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ticket8.TicketRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import ticketdata.UpdateFavoriteContinuation
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import kotlin.coroutines.coroutineContext

/**
 * The catalog ticket screen's view model: the keys of the catalog ticket it was opened with ([ticketKeyList]; opened
 * with its terms of use, none until the terms' sheet starts it), its in-use detail as the ticket server gives it
 * ([ticketDetail]: its catalog entries and coupons), whether it is loading ([catalogState]), and whether the ticket
 * server failed to give it ([ticketState]), so that it is loaded again.
 */
class CatalogTicketViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
) : ViewModel() {

    var ticketKeyList: List<MyTicketInfoTicketKey> =
        if (savedStateHandle.get<TicketTermsOfUse>("termsOfUse") != null) emptyList()
        else savedStateHandle.get<MyTicketInfo>("myTicketInfo")?.ticketKey.orEmpty()

    /** The load running, if any. */
    var loadJob: Job? = null

    val ticketDetail = MutableStateFlow<UsingTicketDetail?>(null)

    val catalogState = MutableStateFlow(false)

    val ticketState = MutableStateFlow(false)

    /** Loads the catalog ticket's detail under [keys], which become its keys. */
    suspend fun load(keys: List<MyTicketInfoTicketKey>) {
        ticketKeyList = keys
        loadJob = coroutineContext[Job]
        catalogState.value = true
        try {
            val result = ticketRepository.getUsingTicketDetail(keys, false)
            if (result is UpdateFavoriteContinuation && result.usingTicketDetail != null) {
                ticketDetail.value = result.usingTicketDetail
                ticketState.value = false
            } else {
                ticketState.value = true
            }
        } finally {
            catalogState.value = false
            loadJob = null
        }
    }
}
