/*
 * Loads the device's tickets once, when the view model is created, and publishes one immutable UI
 * state through a StateFlow. The state carries callbacks bound to this view model's receive and
 * close methods, so the UI calls back into it through the state alone. Receiving sets loading,
 * logs the loaded tickets to analytics, calls the repository, and reports either a message event
 * or a dismissible error dialog. Every change goes through update with copy.
 */
package zallato.`fun`.myroute.feature.ticket.ticketReceive

import Kb.TicketUsageState
import Kb.formatExpire
import Mc.AppStateHelper
import Pa.Analytics
import Ua.ResourceProvider
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.repository.CyroTixDeviceRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import te.TimetableFilterArgs
import ve.TicketItem

class TicketReceiveChangeDeviceViewModel(
    private val cyroTixDeviceRepository: CyroTixDeviceRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * The state starts with isLoading true, so the receive callback does nothing until the first
     * fetch has finished.
     */
    private val _uiState = MutableStateFlow(
        TicketReceiveChangeDeviceUiState(
            isLoading = true,
            tickets = emptyList(),
            ticketItems = emptyList(),
            ownTickets = emptyList(),
            otherTickets = emptyList(),
            onReceiveClick = this::receiveTicketAsDeviceChange,
            onCloseClick = this::back
        )
    )
    val uiState: StateFlow<TicketReceiveChangeDeviceUiState> = _uiState.asStateFlow()

    init {
        // On failure the dialog's dismiss calls back. Only tickets is reset, so ticketItems,
        // ownTickets and otherTickets keep their initial empty lists, and later analytics send an
        // empty list.
        viewModelScope.launch {
            val ticketResult = cyroTixDeviceRepository.getTickets()
            if (ticketResult.isSuccess) {
                _uiState.update { state ->
                    val tickets = ticketResult.tickets.toList()

                    // Every ticket is marked USING_TICKET whatever its own data, and the order is
                    // kept, so three tickets give three items in the same order.
                    val ticketItems = ticketResult.tickets.toList().map {
                        TicketItem(
                            state = TicketUsageState.USING_TICKET,
                            info = it,
                            expireText = formatExpireText(it)
                        )
                    }

                    state.copy(
                        isLoading = false,
                        tickets = tickets,
                        ticketItems = ticketItems,
                        ownTickets = ticketResult.ownTickets,
                        otherTickets = ticketResult.otherTickets
                    )
                }
            } else {
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        dialog = TicketReceiveChangeDeviceDialog.Error(
                            onDismiss = this@TicketReceiveChangeDeviceViewModel::back,
                            message = ticketResult.message
                        ),
                        tickets = emptyList()
                    )
                }
            }
        }
    }

    /**
     * Sets Cleared, which is a different value from the Empty that back sets.
     */
    fun clearError() {
        _uiState.update { it.copy(error = TicketReceiveChangeDeviceEvent.Cleared) }
    }

    private fun closeDialog() {
        _uiState.update { it.copy(dialog = TicketReceiveChangeDeviceDialog.None) }
    }

    /**
     * Does not navigate itself. It only sets the error field to Empty for whatever observes the
     * state.
     */
    private fun back() {
        _uiState.update { state -> state.copy(error = TicketReceiveChangeDeviceEvent.Empty) }
    }

    // Only tickets that have a name are reported.
    private fun buildTicketMaps(): List<Map<String, Any>> {
        // Reads the current state snapshot, and tickets with the same cd are all reported.
        val result = mutableListOf<Map<String, Any>>()
        val tickets = _uiState.value.tickets
        tickets.forEach { ticket ->
            ticket.name?.let { result.add(mapOf("cd" to ticket.cd, "name" to it)) }
        }
        return result
    }

    /**
     * The checks run in order. If the helper is enabled and a ticket is not available offline, it
     * shows the unavailable text even when its expire method is 1. Otherwise method 1 shows the
     * countdown, and any other method goes through formatExpire with describeTicket supplied.
     */
    private fun formatExpireText(info: MyTicketInfo): String = if (AppStateHelper.isEnabled() && !info.availableOffline) {
        resourceProvider.getString(TimetableFilterArgs.ticketUnavailableOffline)
    } else if (info.expireDate.method == 1) {
        info.formatCountdownDuration
    } else {
        info.expireDate.formatExpire { describeTicket(info) }
    }

    private fun describeTicket(info: MyTicketInfo): String = "cd: ${info.cd} expiredDate: ${info.expireDate}"

    private fun receiveTicketAsDeviceChange() {
        // Ignores taps while the first fetch or an earlier receive is still marked as loading.
        if (_uiState.value.isLoading) return

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // Logged before the repository call, so it is recorded even when receiving fails.
            Analytics.logTicketReceive(buildTicketMaps())

            val result = cyroTixDeviceRepository.receiveTicket()

            if (result.isSuccess) {
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        error = TicketReceiveChangeDeviceEvent.Message(result.message)
                    )
                }
            } else {
                // Unlike a load failure, dismissing this dialog only closes it and keeps the
                // screen open.
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        dialog = TicketReceiveChangeDeviceDialog.Error(
                            onDismiss = this@TicketReceiveChangeDeviceViewModel::closeDialog,
                            message = result.message
                        )
                    )
                }
            }
        }
    }
}
