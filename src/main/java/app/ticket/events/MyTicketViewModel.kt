/*
 * Keeps one state flow for the screen, seeded from the navigation arguments, and a buffered
 * channel of one-shot effects such as navigation and sheets. reloadTickets is the main entry. It
 * shows pending terms of use first, otherwise sends a scanned gate code, otherwise fetches the
 * ticket detail by keys or by catalog. A fetched detail is merged into pages by buildTicketItems,
 * then updateExpireTimer sets the validity text and submitUsage draws each page's QR bitmap. reset
 * and cancelTimers clear the timer and QR images when the period ends or loading fails, and dialog
 * states carry callbacks back into this view model.
 */
package app.ticket.events

import app.analytics4.AnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ticket3.BarcodeType
import app.ui7.AppContextHolder
import app.ui7.TicketErrorMessages
import app.auth.ProductionFlavorConfig
import app.analytics2.KarteClient
import app.bicycle.Failed
import app.bicycle.StatusWrapper
import app.bicycle.Success
import app.prefs.AppPrefs
import app.ticket7.EntryExitStatus
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ticket.data2.QrCodes
import app.ticket8.TicketRepository
import ticket.CountdownTimer
import ticket.ExpireDate
import ticketdata.Failure
import ticket.IdoneoTicketInfo
import ticketdata.ServerFailure
import ticket.createCountdownTimer
import ticket.formatDates
import ticket.formatDisplay
import ticketdata.UpdateFavoriteContinuation
import app.screen.ScreenId

/**
 * The entry/exit ticket screen's view model: the ticket in use under its keys as the ticket server gives it, a page
 * for each of its tickets with the ticket's QR code, its validity, and the gate's code read to enter or exit.
 */
class MyTicketViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val karteClient: KarteClient,
    config: ProductionFlavorConfig,
) : ViewModel() {
    /**
     * Read once at construction; its myTicketMode, myTicketInfo and termsOfUse are consulted again
     * during later reloads, whatever the state has become since.
     */
    private val screenArgs: EntryExitUsingTicketFragmentArgs =
        EntryExitUsingTicketFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts in loading with no pages; pages appear only after a fetch run by reloadTickets.
     */
    private val _state: MutableStateFlow<EntryExitUsingTicketUiState> = MutableStateFlow(
        EntryExitUsingTicketUiState(
            loading = true,
            isProduction = config.isGooglePlay,
            myTicketInfo = screenArgs.myTicketInfo,
            catalogInfo = screenArgs.catalogInfo,
            usingTicketDetail = screenArgs.usingTicketDetail,
            termsOfUse = screenArgs.termsOfUse,
            pageStates = emptyList(),
            currentPageIndex = 0,
            lastUpdatedPageIndex = 0,
            displayMode = TicketDisplayMode.TICKET,
            isOffline = AppPrefs.isOffline,
        )
    )
    /**
     * Every write below goes through update, so each change is applied atomically against the
     * latest state.
     */
    val uiState = _state
    /**
     * Buffered, so sends rarely suspend; receiveAsFlow hands each effect to one collector once, so
     * an effect sent while no one collects waits in the buffer.
     */
    val eventChannel = Channel<TicketEffect>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Non-null only while a countdown runs; cancelTimers sets it back to null so a later
     * updateExpireTimer can create a new one.
     */
    private var expireTimer: CountdownTimer? = null

    /**
     * The timer is cancelled before the scope is torn down.
     */
    override fun onCleared() {
        cancelTimers()
    }

    /**
     * The argument only chooses the mode: method 1 runs a live countdown, method 0 shows fixed
     * text, and a null date or any other method leaves ticketValidityPeriod as it was. Both modes
     * read the detail from state, so callers store the new detail before calling.
     */
    fun updateExpireTimer(expireDate: ExpireDate?) {
        val ticketDetail = _state.value.usingTicketDetail

        if (expireDate != null && expireDate.method == 1) {
            // While a timer exists, repeated reloads keep it running rather than start a second
            // one.
            if (expireTimer == null) {
                expireTimer = ticketDetail?.expireDate?.let {
                    // The tick gets the remaining milliseconds; for example 3,725,000 ms is 3725
                    // s, shown as 1 hour (3725 / 3600), 2 minutes (62 % 60) and 5 seconds (3725 %
                    // 60).
                    it.createCountdownTimer(
                        { remaining ->
                            val seconds = remaining / 1000
                            _state.update { state ->
                                state.copy(ticketValidityPeriod = it.formatDisplay((seconds / 3600).toInt(), (seconds / 60 % 60).toInt(), (seconds % 60).toInt()))
                            }
                        },
                    ) {
                        // When the countdown ends the ticket counts as expired: the text goes to
                        // zero and the QR codes are cleared.
                        reset(true)
                    }
                }
                // When the stored detail has no expiry date no timer is created, so nothing
                // starts.
                expireTimer?.start()
            }
        } else if (expireDate != null && expireDate.method == 0) {
            // The text comes from formatDates, given the ticket name; with no detail in state it
            // becomes null.
            _state.update { state ->
                state.copy(
                    ticketValidityPeriod = ticketDetail?.let { detail ->
                        detail.expireDate.formatDates { detail.name }
                    }
                )
            }
        }
    }

    /**
     * An index out of range changes no page, yet a copy of the list is still stored. The transform
     * runs inside update and may run more than once if another write races it.
     */
    fun updatePage(index: Int, transform: (EntryExitPageState) -> EntryExitPageState) {
        _state.update { state ->
            val pages = state.pageStates.toMutableList()
            if (index >= 0 && index < pages.size) {
                pages[index] = transform(pages[index])
            }
            state.copy(pageStates = pages)
        }
    }

    /**
     * Any mode other than the ticket view, such as the large QR code, returns to the ticket view
     * instead of leaving the screen.
     */
    fun back() {
        val currentState = _state.value
        if (currentState.displayMode != TicketDisplayMode.TICKET) {
            val isOmron =
                currentState.usingTicketDetail?.qrKind == BarcodeType.OMRON
            _state.update { state ->
                state.copy(displayMode = TicketDisplayMode.TICKET)
            }
            if (isOmron) {
                // With both arguments null, the reload's keys fall back to those the pages hold.
                reloadTickets(null, null)
            }
        } else {
            // Only in the ticket view does back leave the screen.
            viewModelScope.launch {
                eventChannel.send(NavigateBackEvent)
            }
        }
    }

    /** The page shown (swiped to). */
    fun selectPage(index: Int) {
        // The index is stored as given, without a range check.
        _state.update { state -> state.copy(currentPageIndex = index) }
    }

    /** The current page's QR code is shown large. */
    fun showLargeQrCode() {
        _state.update { state -> state.copy(displayMode = TicketDisplayMode.LARGE_QR_CODE) }
    }

    /** The gate's QR code is read (the scan screen), its result coming back on resume. */
    fun onQrClicked() {
        // State is read when the coroutine runs, not when the click happened. isMultiTicket is
        // true for two or more pages.
        viewModelScope.launch {
            val currentState = _state.value
            val usingTicketDetail = currentState.usingTicketDetail
            eventChannel.send(
                NavigateToQrScan(
                    ticketName = usingTicketDetail?.name,
                    ticketCd = usingTicketDetail?.cd,
                    companyName = usingTicketDetail?.companyName,
                    isMultiTicket = currentState.pageStates.size > 1
                )
            )
        }
    }

    /** The usage history of the tickets shown. */
    fun onUsageHistoryClicked() {
        // Pages without a key are skipped, and nothing is sent when no page has one.
        val ownKeys = _state.value.pageStates.mapNotNull { it.ownKey }
        if (ownKeys.isEmpty()) return
        viewModelScope.launch { eventChannel.send(NavigateToUsageHistoryDetail(ArrayList(ownKeys))) }
    }

    /**
     * Logs a view event whose screen id depends on the QR kind. OMRON gets its own id, and every
     * other kind, a missing detail included, gets the managed entry/exit id. The name is empty
     * when there is no detail.
     */
    fun logUsageScreenCleanup() {
        val usingTicketDetail = _state.value.usingTicketDetail
        val ticketName = usingTicketDetail?.name ?: ""
        val qrKind = usingTicketDetail?.qrKind

        if (qrKind == BarcodeType.OMRON) {
            karteClient.logViewEvent(
                ScreenId.APP_OTOKU_TICKET_NOSYNC_QRCODE,
                ticketName
            )
        } else {
            karteClient.logViewEvent(
                ScreenId.IN_USE_TICKET_INOUT_MANAGED,
                ticketName
            )
        }
    }

    /**
     * Name, code and company are read from the detail in state at the moment of the call.
     */
    fun logEvent(eventName: String) {
        AnalyticsLogger.logSimpleEvent(
            eventName,
            _state.value.usingTicketDetail?.name.orEmpty(),
            _state.value.usingTicketDetail?.cd.toString(),
            _state.value.usingTicketDetail?.companyName.orEmpty()
        )
    }

    /**
     * Draws the QR code of each page whose ticket still enters or exits (its ticket id); a ticket whose period ended
     * without entering has none.
     */
    fun submitUsage(cd: String) {
        // Throws when the application has not set the context. With a density of 3.0 the 220dp
        // edge below becomes 660 px.
        val context = AppContextHolder.context
            ?: throw NullPointerException("should be initialized in application")
        // QR image edge of 220dp
        val size = (220.0f * context.resources.displayMetrics.density).toInt()
        // Pages are taken from one snapshot, and each is written back through updatePage by its
        // index.
        _state.value.pageStates.forEachIndexed { index, page ->
            val info = page.idoneoTicketInfo
            // A ticket that exited without ever entering gets no bitmap and so the default state,
            // that is no QR code. Any other ticket gets a square QR code of its ticket id.
            val bitmap = if (info.entryExitStatus == EntryExitStatus.EXIT_NEVER_ENTER) null
                else QrCodes.createQrBitmap(info.abtTicketId, null, null, size)
            updatePage(index) { it.copy(entryExitState = bitmap?.let(::BitmapState) ?: Alignment.Default) }
        }
    }

    /**
     * NoAction means no dialog is shown.
     */
    fun closeDialog() {
        _state.update { state ->
            state.copy(dialog = NoAction)
        }
    }

    /**
     * The dialog's dismiss action only closes it.
     */
    fun showErrorDialog() {
        _state.update { state ->
            state.copy(dialog = NetworkErrorDialogState(this::closeDialog))
        }
    }

    /**
     * Does nothing when no timer exists, so it can be called more than once.
     */
    fun cancelTimers() {
        expireTimer?.cancel()
        expireTimer = null
    }

    /**
     * reset(true) comes from the countdown ending; reset(false) comes from failed fetches. For
     * example, reset(false) with isExpiredByPeriod false keeps the validity text and only clears
     * the QR codes and the display mode.
     */
    fun reset(isExpiringSoon: Boolean) {
        // The timer is stopped first, so no tick runs after the QR codes are cleared.
        cancelTimers()
        _state.update { state ->
            val isExpired = isExpiringSoon || state.isExpiredByPeriod
            state.copy(
                displayMode = TicketDisplayMode.TICKET,
                ticketValidityPeriod = if (isExpired) {
                    // An expired ticket shows a zero period, formatted as 0 hours, 0 minutes and 0
                    // seconds.
                    state.usingTicketDetail?.expireDate?.formatDisplay(0, 0, 0)
                } else {
                    state.ticketValidityPeriod
                },
                pageStates = state.pageStates.map {
                    // Every page loses its QR bitmap, whether or not the ticket expired.
                    it.copy(entryExitState = Alignment.Default)
                },
                isExpiredByPeriod = isExpired
            )
        }
    }

    /**
     * Loads the tickets again: first the terms of use the screen was opened with (their sheet starts the tickets and
     * hands their keys back); a gate's code read ([qrInfo]) is sent for the tickets shown; else the tickets under
     * [ticketKeys], those shown, or those the screen was opened with.
     */
    fun reloadTickets(
        ticketKeys: List<MyTicketInfoTicketKey>? = null,
        qrInfo: String? = null
    ) {
        // The order matters: pending terms come first, then a scanned code, then a fetch. The
        // first two branches return before loading is set.
        viewModelScope.launch {
            val termsOfUse = _state.value.termsOfUse
            if (termsOfUse != null) {
                // Loading is cleared because the terms sheet takes over; the tickets load on a
                // later reload once the keys come back.
                _state.update { state -> state.copy(loading = false) }
                showTermsOfUse(termsOfUse)
                return@launch
            }
            if (qrInfo != null) {
                // The result shows up as a dialog, without loading being set.
                runMpmScan(qrInfo)
                return@launch
            }
            _state.update { state -> state.copy(loading = true) }
            val catalogInfo = _state.value.catalogInfo
            // Keys default to those the pages already hold, then to those the screen was opened with.
            val keys = ticketKeys ?: _state.value.pageStates.mapNotNull { it.ownKey }.ifEmpty { null }
                ?: screenArgs.myTicketInfo?.ticketKey.takeIf { screenArgs.termsOfUse == null }
            // Example: with no keys passed and pages holding k1 and k2, those two are fetched.
            // With no pages, the ticket key from the arguments is used, but only if the screen was
            // opened without terms. With no keys and no catalog, nothing is fetched and loading is
            // only cleared.
            if (keys != null) {
                refreshUsageHistory(keys)
            } else if (catalogInfo != null) {
                handleCatalogSelected(catalogInfo)
            }
            // The offline flag is read again from preferences after each fetch.
            _state.update { state -> state.copy(loading = false, isOffline = AppPrefs.isOffline) }
        }
    }

    private suspend fun showTermsOfUse(termsOfUse: TicketTermsOfUse) {
        // The name falls back to the catalog name when no ticket is given.
        val ticketName = _state.value.myTicketInfo?.name ?: _state.value.catalogInfo?.name ?: ""
        // Cleared, so the next reload goes past the terms.
        _state.update { state -> state.copy(termsOfUse = null) }
        eventChannel.send(ShowTermsOfUse(termsOfUse, ticketName, _state.value.myTicketInfo?.companyName))
    }

    suspend fun runMpmScan(barcodeValue: String) {
        // The scan is dropped silently when no ticket detail is loaded.
        val ticketDetail = _state.value.usingTicketDetail ?: return
        val cdStr = ticketDetail.cd.toString()

        // The scan is ignored when no page holds a key.
        val ownKeys = _state.value.pageStates
            .mapNotNull { it.ownKey }
            .takeIf { it.isNotEmpty() } ?: return

        // The server gets the ticket code, the raw scanned value and the key of every page that
        // has one.
        val wrapper = ticketRepository.fetchUsageQrInfo(cdStr, barcodeValue, ownKeys)
        var result = wrapper.status
        // Nested wrappers are opened until a status that is not a wrapper is reached.
        while (result is StatusWrapper) result = result.status
        when (result) {
            is Success -> {
                // An empty message is treated as no message.
                val message = result.msg?.ifEmpty { null }
                _state.update { state ->
                    state.copy(
                        dialog = MpmScanResultDialogState(
                            result.msgTitle,
                            message,
                            ticketDetail.qrKind == BarcodeType.OMRON,
                            {
                                closeDialog()
                                // Confirming reloads with no arguments, so the tickets under the
                                // pages' keys are fetched again.
                                reloadTickets()
                            },
                            this::closeDialog
                        )
                    )
                }
            }

            is Failed -> {
                // On a failure both dialog buttons only close it, and the error view is logged.
                _state.update { state ->
                    state.copy(
                        dialog = MpmScanResultDialogState(
                            result.errorTitle,
                            result.errorMessage,
                            false,
                            this::closeDialog,
                            this::closeDialog
                        )
                    )
                }
                logEvent("view_dialog_in_use_ticket_inout_managed_qrscan_error")
            }

            else -> showErrorDialog()
        }
    }

    /**
     * Returns without effect when the catalog has no code or no ticket key.
     */
    suspend fun handleCatalogSelected(selectedCatalog: TicketCatalogInfo) {
        val cd = selectedCatalog.cd ?: return
        val ticketKey = selectedCatalog.ticketKey ?: return
        val usageStatus = selectedCatalog.status
        // Status 0: not used yet.
        val isUnused = usageStatus == 0
        val usageHistory = selectedCatalog.usageNotes

        if (isUnused) {
            if (usageHistory != null) {
                // The notes event is sent on the main dispatcher.
                withContext(Dispatchers.Main) {
                    eventChannel.send(ShowUsageNotes(usageHistory))
                }
            } else {
                val result = ticketRepository.activateTickets(cd.toString(), ticketKey)
                if (result.isSuccess) {
                    updateTicket(selectedCatalog, true)
                } else {
                    // The failure message is empty when the result carries none.
                    eventChannel.send(ShowActivationFail(TicketErrorMessages.messageOf(result).orEmpty()))
                }
            }
        } else {
            updateTicket(selectedCatalog, false)
        }
    }

    /**
     * With fromUpdate true, the parent catalog is fetched first. When none matches, the stored
     * catalogInfo becomes null.
     */
    suspend fun updateTicket(
        catalogInfo: TicketCatalogInfo,
        fromUpdate: Boolean
    ) {
        // The pages are taken before any fetch, so the merge uses the pages as they were when this
        // call began.
        val currentPages = _state.value.pageStates
        val updatedCatalog = if (fromUpdate) findParentCatalog(catalogInfo) else catalogInfo

        when (
            val result = ticketRepository.getUsingTicketDetailForCatalog(
                catalogInfo,
                screenArgs.myTicketMode.requiresUserAction
            )
        ) {
            is UpdateFavoriteContinuation -> {
                val ticketDetail = result.usingTicketDetail
                // Keys are gathered from every usage history entry, in order, and given by
                // position to new pages when no page holds a key yet.
                val allTicketKeys = ticketDetail?.usageHistoryInfo?.flatMap { it.ticketKey } ?: emptyList()
                val ticketItems = buildTicketItems(
                    ticketDetail?.qrInfoList ?: emptyList(),
                    currentPages,
                    allTicketKeys
                )
                _state.update { state ->
                    state.copy(
                        usingTicketDetail = result.usingTicketDetail,
                        catalogInfo = updatedCatalog,
                        pageStates = ticketItems
                    )
                }
                // The view log, the timer and the QR codes follow the state update, since
                // updateExpireTimer reads the detail from state.
                logUsageScreenCleanup()
                updateExpireTimer(ticketDetail?.expireDate)
                val cd = ticketDetail?.cd
                // QR codes are drawn only when the detail sets the QR flag and has a cd.
                if (ticketDetail != null && ticketDetail.qrFlg && cd != null) {
                    submitUsage(cd.toString())
                }
            }

            is ServerFailure -> {
                // A server failure can still carry a detail. It is shown with an error dialog, but
                // without QR codes or the view log.
                val ticketDetail = result.usingTicketDetail
                val allTicketKeys = ticketDetail?.usageHistoryInfo?.flatMap { it.ticketKey } ?: emptyList()
                val ticketItems = buildTicketItems(
                    ticketDetail?.qrInfoList ?: emptyList(),
                    currentPages,
                    allTicketKeys
                )
                _state.update { state ->
                    state.copy(
                        usingTicketDetail = result.usingTicketDetail,
                        catalogInfo = updatedCatalog,
                        pageStates = ticketItems,
                        dialog = NetworkErrorDialogState(this::closeDialog)
                    )
                }
                updateExpireTimer(ticketDetail?.expireDate)
            }

            Failure -> {
                // reset sets the ticket view, so the dialog's back action leaves the screen
                // instead of changing the mode.
                reset(false)
                cancelTimers()
                _state.update { state ->
                    state.copy(dialog = NetworkErrorDialogState(this::back))
                }
            }
        }
    }

    /**
     * Works like updateTicket, but fetches by ticket keys and leaves catalogInfo unchanged.
     */
    suspend fun refreshUsageHistory(ticketKeys: List<MyTicketInfoTicketKey>) {
        val currentPages = _state.value.pageStates
        when (
            val result = ticketRepository.getUsingTicketDetail(
                ticketKeys,
                screenArgs.myTicketMode.requiresUserAction
            )
        ) {
            is UpdateFavoriteContinuation -> {
                val ticketDetail = result.usingTicketDetail
                val allTicketKeys = ticketDetail?.usageHistoryInfo?.flatMap { it.ticketKey } ?: emptyList()
                val ticketItems = buildTicketItems(
                    ticketDetail?.qrInfoList ?: emptyList(),
                    currentPages,
                    allTicketKeys
                )

                // Only the detail and the pages change; the catalog stays as it was.
                _state.update { state ->
                    state.copy(
                        usingTicketDetail = result.usingTicketDetail,
                        pageStates = ticketItems
                    )
                }
                logUsageScreenCleanup()
                updateExpireTimer(ticketDetail?.expireDate)
                val cd = ticketDetail?.cd
                if (ticketDetail != null && ticketDetail.qrFlg && cd != null) {
                    submitUsage(cd.toString())
                }
            }

            is ServerFailure -> {
                // A partial detail is still merged into pages, and its expiry still sets the
                // validity text.
                val ticketDetail = result.usingTicketDetail
                val allTicketKeys = ticketDetail?.usageHistoryInfo?.flatMap { it.ticketKey } ?: emptyList()
                val ticketItems = buildTicketItems(
                    ticketDetail?.qrInfoList ?: emptyList(),
                    currentPages,
                    allTicketKeys
                )
                _state.update { state ->
                    state.copy(
                        usingTicketDetail = result.usingTicketDetail,
                        pageStates = ticketItems,
                        dialog = NetworkErrorDialogState(this::closeDialog)
                    )
                }
                updateExpireTimer(ticketDetail?.expireDate)
            }

            Failure -> {
                // The QR codes and timer are cleared, and the dialog's dismiss leaves the screen
                // through back.
                reset(false)
                cancelTimers()
                _state.update { state ->
                    state.copy(dialog = NetworkErrorDialogState(this::back))
                }
            }
        }
    }

    /**
     * Looks up the detail under the catalog's own ticket key and returns the listed catalog entry
     * matching it. Returns null when the key is missing, no entry matches, or the fetch does not
     * succeed.
     */
    suspend fun findParentCatalog(catalogInfo: TicketCatalogInfo): TicketCatalogInfo? {
        val parentTicketKey = catalogInfo.ticketKey ?: return null
        return when (
            val result = ticketRepository.getUsingTicketDetail(
                parentTicketKey,
                screenArgs.myTicketMode.requiresUserAction
            )
        ) {
            is UpdateFavoriteContinuation -> {
                val catalogList = result.usingTicketDetail?.catalogList
                // Both cd and ticket key must match.
                catalogList?.firstOrNull {
                    it.cd == catalogInfo.cd && it.ticketKey == catalogInfo.ticketKey
                }
            }

            else -> null
        }
    }

    /**
     * Example for buildTicketItems: old pages A (key k1) and B (no key), new tickets A', B', C and
     * all keys x, y, z. The result is A' with k1, then B' and C with no key, because the old
     * pages' keys [k1, null] are the candidates and hold no third entry. With no old keys, the new
     * pages A', B', C would take x, y and z.
     */
    companion object {
        // Pages holding a ticket key are refreshed in place; the remaining tickets are
        // appended and take keys by position.
        fun buildTicketItems(
            newTickets: List<IdoneoTicketInfo>,
            ownKey: List<EntryExitPageState>,
            allTicketKeys: List<MyTicketInfoTicketKey>,
        ): List<EntryExitPageState> {
            // If two tickets share an id, the later one wins.
            val byTicketId = newTickets.associateBy { it.abtTicketId }

            // Only pages that already hold a key are kept here. A kept page gets the fresh ticket
            // when its ticket id is still present; otherwise the old page is kept
            // unchanged. Pages without a key are dropped and may reappear below as new items.
            val reusedOwnKeys = ownKey.mapNotNullTo(ArrayList()) { state ->
                state.ownKey?.let {
                    // A page whose ticket id is gone from the response keeps its old ticket.
                    byTicketId[state.idoneoTicketInfo.abtTicketId]?.let { ticket ->
                        state.copy(idoneoTicketInfo = ticket)
                    } ?: state
                }
            }

            // Tickets already on a kept page are not added again below.
            val existingTicketIds = reusedOwnKeys.mapTo(mutableSetOf()) { it.idoneoTicketInfo.abtTicketId }
            // The candidates are the old pages' keys, nulls included, as long as any page has a
            // key; otherwise all the fetched keys are used. A key is picked by the ticket's
            // position in the full new list, not among the added tickets only.
            val candidateOwnKeys = ownKey.map { it.ownKey }.takeIf { keys -> keys.any { it != null } } ?: allTicketKeys

            val unusedTicketItems =
                newTickets.withIndex().mapNotNull { (index, ticket) ->
                    if (ticket.abtTicketId in existingTicketIds) null
                    else EntryExitPageState(
                        ownKey = candidateOwnKeys.getOrNull(index),
                        idoneoTicketInfo = ticket,
                    )
                }

            // Kept pages come first in their old order, then the new tickets in the server's
            // order.
            return reusedOwnKeys + unusedTicketItems
        }
    }
}
