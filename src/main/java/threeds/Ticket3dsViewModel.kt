/*
 * Holds the navigation arguments and UI state for the Ticket3ds web view screen, along with
 * injected resources, configuration and a repository. The arguments are rebuilt from
 * SavedStateHandle at construction, so a missing or null startUrl or orderNo makes creating the
 * view model throw IllegalArgumentException.
 */
package threeds

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ticket.TicketModuleConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ticket8.TicketRepository
import app.resources.ResourceProvider

class Ticket3dsViewModel(val resourceProvider: ResourceProvider,
 val ticketModuleConfig: TicketModuleConfig, val ticketRepository: TicketRepository, savedStateHandle: SavedStateHandle) : ViewModel() {
    public val args: Ticket3dsWebViewFragmentArgs

    /**
     * Not private because Ticket3dsStateCoroutine assigns to it; observers read uiState instead.
     */
    val _uiState: MutableStateFlow<Ticket3dsUiState>

    public val uiState: StateFlow<Ticket3dsUiState>


    init {
        // Reads the navigation arguments from the saved state.
        if (!savedStateHandle.contains("startUrl")) {
            throw IllegalArgumentException("Required argument \"startUrl\" is missing and does not have an android:defaultValue")
        }
        val startUrl = savedStateHandle.get<String>("startUrl")
            ?: throw IllegalArgumentException("Argument \"startUrl\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("orderNo")) {
            throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
        }
        val orderNo = savedStateHandle.get<String>("orderNo")
            ?: throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value")
        this.args = Ticket3dsWebViewFragmentArgs(startUrl, orderNo)
        // Starts not loading, with action Clear and no dialog.
        this._uiState = MutableStateFlow(Ticket3dsUiState(false, Ticket3dsAction.Clear, Ticket3dsDialog.NoDialog))
        this.uiState = _uiState.asStateFlow()
    }
}
