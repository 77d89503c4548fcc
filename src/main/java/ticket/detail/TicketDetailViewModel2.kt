/*
 * Holds the count-selection state for the ticket read from the navigation arguments. Count changes
 * and the notes check box rewrite the state flow atomically through update. Both recompute whether
 * purchase is allowed from the count, purchasability and the check box. onNextStep sends the
 * chosen items back as a one-shot event.
 */
package ticket.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ticket.ui.TicketSelectBottomSheetDialogArgs
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TicketDetailViewModel2(savedStateHandle: SavedStateHandle) : ViewModel() {

    val ticket: Ticket = TicketSelectBottomSheetDialogArgs.fromSavedStateHandle(savedStateHandle).ticket
    val mutableUiState = MutableStateFlow(TicketSelectUiState())
    val uiState = mutableUiState.asStateFlow()
    /**
     * Buffered, so the send in onNextStep suspends only when the buffer is full; receiveAsFlow
     * hands each event to one collector, and events sent while nothing collects wait in the
     * buffer.
     */
    val eventChannel = Channel<Any>(Channel.BUFFERED)
    val event = eventChannel.receiveAsFlow()

    init {
        // Runs TicketDetailInitializer once in viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(block = TicketDetailInitializer(this, null, 0))
    }

    fun onChangeTicketCount(cd: Int?, count: Int, amount: Int) {
        mutableUiState.update { state ->
            val items = state.items.map { price ->
                if (price.cd == cd) price.copy(currentCount = count) else price
            }
            // totalCount is recomputed from every item, so counts 2 and 1 give 3. totalAmount, by
            // contrast, adds amount to the previous total rather than summing prices.
            val totalCount = items.sumOf { it.currentCount }
            state.copy(
                items = items,
                totalAmount = state.totalAmount + amount,
                totalCount = totalCount,
                purchaseButtonEnable = totalCount > 0 && state.isPurchasable && state.prePurchaseNotesChecked,
            )
        }
    }

    /** The pre-purchase notes' check box: the purchase button waits for it, as for a count. */
    fun onTogglePrePurchaseNotes() {
        mutableUiState.update { state ->
            val checked = !state.prePurchaseNotesChecked
            state.copy(
                prePurchaseNotesChecked = checked,
                purchaseButtonEnable = state.totalCount > 0 && state.isPurchasable && checked,
            )
        }
    }

    /** The next step: the ticket with the counts selected goes back to the detail (ReturnSelectedTickets). */
    fun onNextStep() {
        // Items are read before launching, so the event carries the counts as they were at the
        // time of the call.
        val items = uiState.value.items
        viewModelScope.launch { eventChannel.send(ReturnSelectedTickets(listOf(ticket.copy(ticketPrice = items)))) }
    }
}
