package ticket.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.ticket.ui.InsuranceContractFragmentArgs as TicketDetailFragmentArgs
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ticket.TicketInsuranceUserInfo

/**
 * ViewModel cho màn hình Chi tiết vé (Ticket Detail).
 */
class TicketPurchaseViewModel(
    savedStateHandle: SavedStateHandle
) : DebouncedClickView() {

    /** Trạng thái dữ liệu vé hiện tại. */
    val ticket = MutableStateFlow(TicketDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).ticket)

    /** Danh sách mục vé hiển thị trên UI. */
    val ticketItems = MutableStateFlow(emptyList<TicketSectionItem>())
    /** The insured persons, one a counted ticket (TicketSeatsLoader). */
    val items = MutableStateFlow(emptyList<TicketInsuranceUserInfo>())
    /** Cờ hiển thị trạng thái loading UI. The insurance contract's binding enables its next button on it, which
     * InputValidityUpdater sets once every insured person's name is valid. */
    val loading = MutableStateFlow(false)
    /** The purchase was stopped. */
    val cancelOrderSuccessFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        // Loading runs in viewModelScope. It starts as soon as the view model is created and is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            loadTickets()
        }
    }

    private suspend fun loadTickets() {
        TicketSeatsLoader(this)(viewModelScope)
    }

    /** Stops the purchase: no order is made before the purchase screen, so nothing is sent. */
    fun cancelOrder() {
        cancelOrderSuccessFlow.tryEmit(Unit)
    }
}
