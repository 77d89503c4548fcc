package app.usage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.resources.ResourceProvider
import app.screen.ScreenId
import app.ticket8.GaldeBexRepository
import app.ticket8.PurchaseFormField
import app.ticket8.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HistoryDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val cpRepository: GaldeBexRepository,
    private val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient
) : ViewModel() {

    /**
     * Throws while the ViewModel is being constructed if either argument is missing or null.
     */
    private val args = CPUsageHistoryDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _uiState: MutableStateFlow<CPUsageHistoryDetailUiState> = MutableStateFlow(
        CPUsageHistoryDetailUiState(
            isLoading = false,
            ticket = null,
            usagePeriod = UsagePeriod("",""),
            cpInfo = listOf(),
            userInfo = listOf(),
            dialog = NoDialog)
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Two separate launches, so the ticket and the pass detail load concurrently and neither waits
     * for the other.
     */
    init {
        viewModelScope.launch{
            fetch(args.ticketKey)
        }
        viewModelScope.launch{
            fetchCpDetail(args.applicationId)
        }
    }

    /**
     * An empty route value does not fall back to the ticket name, because only a missing entry
     * does. If no name is found, nothing is tracked.
     */
    fun sendTeikiKarte() {
        // Prefer the route entry of the pass info, else the ticket's name
        val pass = uiState.value.cpInfo.firstOrNull { it.index == PurchaseFormField.ROUTE.getIndex() }?.value
            ?: uiState.value.ticket?.name.orEmpty()
        if (pass.isNotEmpty()) {
            karteClient.trackView(ScreenId.APP_OTOKU_HISTORY_TEIKI, pass)
        }
    }
}
