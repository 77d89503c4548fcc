package ticket.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.ticket.ui.InsuranceContractFragmentArgs as TicketDetailFragmentArgs
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel cho màn hình Chi tiết vé (Ticket Detail).
 */
class TicketPurchaseViewModel(
    savedStateHandle: SavedStateHandle
) : DebouncedClickView() {

    /** Trạng thái dữ liệu vé hiện tại. */
    private val ticket = MutableStateFlow(TicketDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).ticket)

    /** Danh sách mục vé hiển thị trên UI. */
    val ticketItems = MutableStateFlow(emptyList<TicketSectionItem>())
    /** Cờ hiển thị trạng thái loading UI. */
    val loading = MutableStateFlow(false)

    init {
        // Loading runs in viewModelScope. It starts as soon as the view model is created and is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            loadTickets()
        }
    }

    private fun loadTickets() {
    }
}
