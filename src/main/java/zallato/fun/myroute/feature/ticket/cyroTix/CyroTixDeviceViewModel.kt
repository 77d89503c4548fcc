/*
 * Backs a screen that starts or cancels a ticket device change and keeps all of its state in one
 * StateFlow. On creation it loads a repository snapshot, turns each ticket into a display item
 * with an expiry text, and clears the loading flag. The state holds the start, cancel and back
 * callbacks, so the screen calls back in through the state itself. Start and cancel work the same
 * way: skip if loading, log a tap, set loading, run the use case on the loaded tickets, then set a
 * navigation target or show an error dialog.
 */
package zallato.`fun`.myroute.feature.ticket.cyroTix

import analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appstate.AppStateHelper
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.repository.CyroTixDeviceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import strings.TicketStrings
import ticket.TicketUsageState
import ticket.expiryText
import cyrotix.FilterUiState
import cyrotix.AltaRixScreenState
import ticketlist.TicketItem
import usecase.CancelResult
import usecase.CancelTicketChangeDeviceUseCase
import usecase.StartResult
import usecase.StartTicketChangeDeviceUseCase

class CyroTixDeviceViewModel(
    private val resourceProvider: ResourceProvider,
    private val cyroTixDeviceRepository: CyroTixDeviceRepository,
    private val startCyroTixDeviceUseCase: StartTicketChangeDeviceUseCase,
    private val cancelCyroTixDeviceUseCase: CancelTicketChangeDeviceUseCase
): ViewModel() {
    /**
     * isLoading starts true, so start and cancel taps are ignored until the initial snapshot has
     * been applied. The callbacks are references bound to this instance.
     */
    private val _uiState: MutableStateFlow<CyroTixDeviceUiState> =
        MutableStateFlow(
            CyroTixDeviceUiState(
            isInitialized = false,
            isLoading = true,
            filterUiState = FilterUiState.START,
            tickets = emptyList(),
            commuterUsage = emptyList(),
            commuterPurchased = emptyList(),
            screenState = AltaRixScreenState.NO_ERROR,
            errorMessage = "",
            tickedUsageItems = emptyList(),
            onStartClicked = ::startCyroTix,
            onCancelClicked = ::cancelCyroTix,
            onBackClicked = ::back
        )
    )
    val uiState: StateFlow<CyroTixDeviceUiState> = _uiState.asStateFlow()

    private fun back() {
        _uiState.update { it.copy(navigation = CyroTixDeviceNavigation.Back) }
    }

    private fun cancelCyroTix() {
        // Drops taps during the first load and while an earlier start or cancel is still running.
        // This also means tickets is always the loaded list by the time the use case runs.
        if (_uiState.value.isLoading) return
        trackCancelTap()
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // Every branch resets isLoading to false, so later taps are accepted again after
            // either a success or a failure.
            when (val result = cancelCyroTixDeviceUseCase.cancel(_uiState.value.tickets)) {
                is CancelResult.Success -> _uiState.update {
                    it.copy(
                        isLoading = false,
                        navigation = CyroTixDeviceNavigation.CancelCompleted(result.value)
                    )
                }
                is CancelResult.Failure -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = ErrorData.Show(
                                onRemove = ::closeDialog,
                                message = result.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Used as the error dialog's onRemove. It sets ErrorData.Remove rather than clearing the
     * field.
     */
    private fun closeDialog() {
        _uiState.update {
            it.copy(
                error = ErrorData.Remove
            )
        }
    }

    /**
     * The checks run in order. If AppStateHelper is enabled and the ticket is not available
     * offline, the offline-unavailable string wins. Otherwise an expireDate.method of 1 uses the
     * countdown text. Anything else goes to expiryText.
     */
    private fun describeExpiry(myTicketInfo: MyTicketInfo): String{
        return if (AppStateHelper.isEnabled() && !myTicketInfo.availableOffline) {
            resourceProvider.formatString(TicketStrings.OFFLINE_UNAVAILABLE)
        } else if (myTicketInfo.expireDate.method == 1){
            myTicketInfo.formatCountdownDuration
        } else {
            myTicketInfo.expireDate.expiryText(fallback = { formatTicketDebug(myTicketInfo) })
        }
    }

    /**
     * The fallback text for expiryText, built from the ticket's cd and the expireDate's string
     * form.
     */
    private fun formatTicketDebug(info: MyTicketInfo): String =
        "cd: ${info.cd} " + "expiredDate: ${info.expireDate}"


    private fun trackCancelTap() {
        AnalyticsLogger.logEvent("tap_ticket_transfer_send_cancel", emptyMap())
    }

    private fun trackStartTap() {
        AnalyticsLogger.logEvent("tap_ticket_transfer_send_start", emptyMap())
    }

    init{
        viewModelScope.launch {
            // Null entries in the ticket list are dropped, null lists become empty, and a null
            // errorMessage becomes "". For example, a snapshot of [A, null, B] yields tickets [A,
            // B] and two items.
            val snapshot = cyroTixDeviceRepository.fetchSnapshot()
            val myTicketInfos = snapshot.tickets?.filterNotNull() ?: emptyList()
            val galdeBexUsage = snapshot.commuterUsage ?: emptyList()
            val galdeBexPurchased = snapshot.commuterPurchased ?: emptyList()
            val filterUiState = snapshot.filterUiState
            val error = snapshot.error
            val errorMessage = snapshot.errorMessage ?: ""
            // Built from the same filtered list as tickets, so the items line up one-to-one with
            // tickets. Every item is marked USING_TICKET.
            val ticketItems = snapshot.tickets?.filterNotNull()?.map {
                TicketItem(
                    ticketUsageState = TicketUsageState.USING_TICKET,
                    myTicketInfo = it,
                    expireDescription = describeExpiry(it)
                )
            } ?: emptyList()
            // Navigation and error are left as they are. Clearing isLoading here is what enables
            // start and cancel.
            _uiState.update { state ->
                state.copy(
                    isInitialized = true,
                    isLoading = false,
                    filterUiState = filterUiState,
                    tickets = myTicketInfos,
                    commuterUsage = galdeBexUsage,
                    commuterPurchased = galdeBexPurchased,
                    screenState = error,
                    errorMessage = errorMessage,
                    tickedUsageItems = ticketItems
                )
            }
        }
    }

    private fun startCyroTix() {
        if (_uiState.value.isLoading) return
        trackStartTap()
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            when (val result = startCyroTixDeviceUseCase.start(_uiState.value.tickets)) {
                is StartResult.Success -> _uiState.update {
                    it.copy(
                        isLoading = false,
                        navigation = CyroTixDeviceNavigation.StartCompleted(result.value)
                    )
                }
                is StartResult.Failure -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = ErrorData.Show(
                                onRemove = ::closeDialog,
                                message = result.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Public, unlike back, which the screen reaches only through onBackClicked. Both only set the
     * navigation field.
     */
    fun close() {
        _uiState.update { it.copy(navigation = CyroTixDeviceNavigation.Close) }
    }
}
