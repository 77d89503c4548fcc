package app.coroutine

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.ticket5.TicketActivationResult
import app.ticket8.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

class TicketStateViewModel(
    internal val ticketRepository: TicketRepository,
) : DebouncedClickView()  {

    /**
     * The code typed in the input, which the binding keeps; holds null until a value is assigned.
     */
    val uiState:MutableStateFlow<Any?> = MutableStateFlow(null)

    /** Whether the code can be sent: once one is typed. */
    val ticketState: LiveData<Boolean> = uiState.map { !(it as String?).isNullOrBlank() }.asLiveData()

    /**
     * Starts using the held tickets [ownKeyList] of the ticket [ticketCd] with the typed code; [onResult] gets the
     * ticket server's answer.
     */
    fun submitCode(ticketCd: String, ownKeyList: List<MyTicketInfoTicketKey>, onResult: (TicketActivationResult) -> Unit) {
        val code = uiState.value as String? ?: return
        viewModelScope.launch {
            onResult(ticketRepository.activateByInputCode(code, ticketCd, ownKeyList))
        }
    }
}
