/*
 * Drives a ticket terms-of-use screen: it reads navigation arguments from the SavedStateHandle
 * once, seeds a single MutableStateFlow of TicketTermsOfUseUiState, and exposes that flow
 * read-only as uiState. The UI callbacks stored in the state route back to private methods, and
 * most of those only put one TicketTermsOfUseEvent in pendingEvent, so a newer event replaces an
 * unread one. Per-ticket counts live in ticketCounts, which shares its indexes with
 * termsOfUse.ticketHoldList, and the key, map and display builders read both lists together.
 * submitTickets turns the current selection into ticket keys and asks TicketRepository for the
 * payment status. It passes the result to the caller's callback and toggles loading and the usage
 * button around the request.
 */
package zallato.`39`

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketDisplayInfo
import zallato.TicketRepository
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketTermsOfUseArgs
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketTermsOfUseEvent
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketTermsOfUseUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ResultStatus
import analytics.AnalyticsLogger
import ticket.TicketOption

/**
 * Every state change goes through _uiState.update, which applies its lambda to the latest value,
 * so each mutator only rewrites its own fields.
 */
class TicketTermsOfUseViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
) : ViewModel() {
    companion object
    // Navigation args
    private val args = TicketTermsOfUseArgs.fromSavedStateHandle(savedStateHandle)

    // UiState holder
    private val _uiState = MutableStateFlow(
        TicketTermsOfUseUiState(
            termsOfUse = args.termsOfUse,
            ticketCounts = List(args.termsOfUse.ticketHoldList.size) { 0 },
            onAppearance = { updateOptionList(args.termsOfUse.optionList) },
            onTapStartQr = ::onClickStartQrScanButton,
            onTapCancel = ::onClickCancelButton,
            onDismissDialog = ::onClickDismissDialogButton,
            handleClickUsageButton = ::onPageChanged,
            handlePlus = ::setTicketCountPlus,
            handleMinus = ::setTicketCountMinus,
            handleBackPage = ::goToNextPage,
            handleResetActivation = ::setTicketActivation,
        )
    )
    val uiState = _uiState.asStateFlow()

    private fun onPageChanged(page: Int, isWithQr: Boolean) {
        viewModelScope.launch {
            _uiState.update {
                // Only the event is stored; page and isWithQr travel inside it, and no other state
                // field changes.
                it.copy(pendingEvent = TicketTermsOfUseEvent.PageChangedEvent(page, isWithQr))
            }
        }
    }

    private fun setTicketActivation() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(pendingEvent = TicketTermsOfUseEvent.ResetActivationEvent)
            }
        }
    }

    private fun setTicketCountMinus(tickets: Int, ticketName: String) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(pendingEvent = TicketTermsOfUseEvent.TicketCountMinusEvent(tickets, ticketName))
            }
        }
    }

    private fun setTicketCountPlus(tickets: Int, ticketName: String) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(pendingEvent = TicketTermsOfUseEvent.TicketCountPlusEvent(tickets, ticketName))
            }
        }
    }

    private fun goToNextPage() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(pendingEvent = TicketTermsOfUseEvent.NextPageEvent)
            }
        }
    }

    private fun onClickCancelButton() {
        // The analytics tap is logged first, and then the same DismissDialogEvent that a plain
        // dismiss produces is emitted.
        logBottomCancelTap()
        onClickDismissDialogButton()
    }

    private fun onClickDismissDialogButton() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(pendingEvent = TicketTermsOfUseEvent.DismissDialogEvent)
            }
        }
    }

    private fun updateOptionList(optionList: List<TicketOption>) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(pendingEvent = TicketTermsOfUseEvent.OptionListEvent(optionList))
            }
        }
    }

    private fun onClickStartQrScanButton() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(pendingEvent = TicketTermsOfUseEvent.StartQrScanEvent)
            }
        }
    }

    /**
     * section and category come from the navigation args, and a null source is sent as an empty
     * string.
     */
    fun logBottomCancelTap() {
        AnalyticsLogger.logEvent(
            name = "tap_ticket_detail_before_using_bottom_cancel",
            section = args.title,
            category = args.termsOfUse.cd.toString(),
            item = args.source ?: ""
        )
    }

    fun updateTicketCounts(newCountList: List<Int>) {
        _uiState.update {
            val termsOfUse = it.termsOfUse.copy(
                usageButton = it.termsOfUse.usageButton.copy(enable = args.termsOfUse.usageButton.enable && newCountList.sum() > 0)
            )
            // The new list replaces ticketCounts whole, so callers must keep it aligned with
            // ticketHoldList.
            it.copy(ticketCounts = newCountList, termsOfUse = termsOfUse)
        }
    }

    fun submitTickets(callBack: (ResultStatus, List<MyTicketInfoTicketKey>) -> Unit) {
        // Capture selected ticket keys before launching the coroutine
        val selectedTicketKeys = getSelectedTicketKeys()

        viewModelScope.launch {
            // The usage button is disabled and loading is shown while the repository call is
            // suspended; both are reversed after the callback returns.
            setUsageButtonEnabled(false)
            _uiState.update {
                it.copy(isLoading = true)
            }
            val result = ticketRepository.getPaymentStatus(
                _uiState.value.termsOfUse.cd.toString(),
                selectedTicketKeys
            )
            // The callback gets the same key list that was sent, and it runs before loading is
            // cleared.
            callBack(result, selectedTicketKeys)
            _uiState.update {
                it.copy(isLoading = false)
            }
            setUsageButtonEnabled(true)
        }
    }

    /**
     * Unlike updateTicketCounts, this sets the flag outright and ignores both the args' enable
     * value and the current counts.
     */
    fun setUsageButtonEnabled(enable: Boolean) {
        viewModelScope.launch {
            _uiState.update {
                val termsOfUse = it.termsOfUse.copy(usageButton = it.termsOfUse.usageButton.copy(enable = enable))
                it.copy(termsOfUse = termsOfUse)
            }
        }
    }

    fun setUsageButtonLabel(value: String) {
        viewModelScope.launch {
            _uiState.update {
                val termsOfUse = it.termsOfUse.copy(
                    usageButton = it.termsOfUse.usageButton.copy(
                        label = value
                    )
                )
                it.copy(termsOfUse = termsOfUse)
            }
        }
    }

    fun resetQrScanState() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(pendingEvent = TicketTermsOfUseEvent.ResetQrScanEvent)
            }
        }
    }

    /**
     * Builds label/number maps pairing each held ticket's name with the count at the same index.
     */
    fun buildTicketCountMaps(
        count: List<Int>
    ): List<Map<String, Any>> {
        val ticketHoldList = _uiState.value.termsOfUse.ticketHoldList

        // count is indexed by hold-item position, so it needs at least as many entries as
        // ticketHoldList or the lookup fails.
        return ticketHoldList.mapIndexed { index, holdItem ->
            mapOf(
                "label" to holdItem.ticketName,
                "number" to count[index]
            )
        }
    }

    /**
     * Builds label/number maps pairing each held ticket's name with its held number.
     */
    fun buildTicketLabelMaps(
    ): List<Map<String, Any>> {
        val ticketHoldList = _uiState.value.termsOfUse.ticketHoldList

        // This uses each hold item's num, not ticketCounts, so it shows held quantities rather
        // than the current selection.
        return ticketHoldList.map { holdItem ->
            mapOf<String, Any>(
                "label" to holdItem.ticketName,
                "number" to holdItem.num
            )
        }
    }

    fun getSelectedTicketKeys(): List<MyTicketInfoTicketKey> {
        val termsOfUse = _uiState.value.termsOfUse
        val selectedTicketKeys = mutableListOf<MyTicketInfoTicketKey>()

        if (termsOfUse.numberUnSelectableFlg) {
            // All non-selectable tickets are used - use ticketKey to find specific IDs
            termsOfUse.ticketHoldList.forEach { holdItem ->
                selectedTicketKeys.addAll(holdItem.ticketKey)
            }
        } else {
            // Based on user-selected counts - use first N from each ticket's ticketKey
            termsOfUse.ticketHoldList.forEachIndexed { index, holdItem ->
                val requestedTickets = _uiState.value.ticketCounts[index]
                // A ticket with a zero count adds no keys.
                if (requestedTickets > 0) {
                    // This takes that ticket's first N keys in list order: with counts [2, 0] and
                    // keys [a, b, c] for the first ticket, the result is [a, b]. If N is larger
                    // than the key list, subList throws.
                    val ticketsToRequest = holdItem.ticketKey.subList(0, requestedTickets)
                    // addAll copies the elements out of the sublist view into the result list.
                    selectedTicketKeys.addAll(ticketsToRequest)
                }
            }
        }
        return selectedTicketKeys
    }

    fun buildTicketDisplayInfos(): List<TicketDisplayInfo> {
        // This walks ticketCounts, drops zeros and keeps the index to look up the name: counts [0,
        // 3] give one entry with count "3" and the second ticket's name.
        return _uiState.value.ticketCounts.mapIndexedNotNull { index, count ->
            if (count == 0) {
                null
            } else {
                TicketDisplayInfo(
                    count = count.toString(),
                    ticketName = args.termsOfUse.ticketHoldList[index].ticketName
                )
            }
        }
    }
}
