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
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.draw.ObjectHolder
import app.ticket.data2.ApiMessage
import qrcode.ClosedResult
import qrcode.FinishedResult
import app.ticket.data2.MultiQrTicketData
import app.ticket.data2.QrCodes
import app.ticket.data2.TicketLookup
import app.ticket.data2.ValidationError
import app.ticket8.TicketRepository
import app.camera.StateHolder
import ticket.CountdownTimer
import ticket.ExpireDate
import ticketdata.Failure
import ticket.IdoneoTicketInfo
import ticketdata.ServerFailure
import ticket.TicketDateUtils
import ticketdata.UpdateFavoriteContinuation
import ticket.UsageStatus
import app.screen.ScreenId

class MyTicketViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val multiQrCodeUseCase: TicketLookup,
    private val createQrBitmapUseCase: QrCodes,
    private val statusObserver: StateHolder,
    private val mpmScanCheckUseCase: ObjectHolder,
    private val karteClient: KarteClient,
    config: ProductionFlavorConfig,
) : ViewModel() {
    private val screenArgs: EntryExitUsingTicketFragmentArgs =
        EntryExitUsingTicketFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _state: MutableStateFlow<EntryExitUsingTicketUiState> = MutableStateFlow(
        EntryExitUsingTicketUiState(
            isLoading = true,
            ticketName = screenArgs.myTicketInfo,
            catalogInfo = screenArgs.catalogInfo,
            usingTicketDetail = null,
            ticketTermsOfUse = screenArgs.ticketTermsOfUse,
            ticketValidityPeriod = "あと18:25:00有効",
            displayMode = TicketDisplayMode.TICKET,
        )
    )
    val uiState = _state.asStateFlow()
    /**
     * Buffered, so sends do not suspend until the buffer is full. receiveAsFlow hands each event
     * to one collector only.
     */
    private val eventChannel = Channel<TicketUiEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    private var expireTimer: CountdownTimer? = null
    /**
     * Set before an OMRON scan and consumed by runMpmScan.
     */
    var pendingTicketKey: MyTicketInfoTicketKey? = null

    private val pageJobs = mutableMapOf<Int, Job>()
    private val scopeJobs = mutableMapOf<Int, Job>()

    /**
     * The observer is stopped and the timer and page jobs are cancelled before the scope is torn
     * down.
     */
    override fun onCleared() {
        cancelTimers()
        statusObserver.stopObserving()
        for (job in scopeJobs.values) {
            job.cancel()
        }
        scopeJobs.clear()
    }

    fun updateExpireTimer(expireDate: ExpireDate?) {
        val ticketDetail = _state.value.usingTicketDetail

        if (expireDate != null && expireDate.getMethod() == 1) {
            if (expireTimer == null) {
                // The timer uses the expire date of the current ticket detail, not the argument.
                // If there is no detail, the timer stays null and a later call can retry. It is
                // created only once until cancelTimers clears it. When it runs out, reset(true)
                // marks the ticket expired.
                expireTimer = ticketDetail?.getExpireDate()?.let {
                    TicketDateUtils.createCountdownTimer(
                        it,
                        { remaining -> _state.update { state -> state.copy(ticketValidityPeriod = remaining) } },
                    ) {
                        reset(true)
                    }
                }
                expireTimer?.start()
            }
        } else if (expireDate != null && expireDate.getMethod() == 0) {
            _state.update { state ->
                state.copy(
                    ticketValidityPeriod = ticketDetail?.let { detail ->
                        detail.getExpireDate()?.let {
                            TicketDateUtils.formatValidityPeriod(it) { detail.getName() }
                        }
                    }
                )
            }
        }
    }

    fun updatePage(index: Int, transform: (EntryExitPageState) -> EntryExitPageState) {
        _state.update { state ->
            val pages = state.pageStates.toMutableList()
            // An index out of range leaves the pages unchanged, but the state is still copied.
            if (index >= 0 && index < pages.size) {
                pages[index] = transform(pages[index])
            }
            state.copy(pageStates = pages)
        }
    }

    fun back() {
        val currentState = _state.value
        // Outside ticket mode, back returns to ticket mode instead of leaving. For OMRON it also
        // reloads the codes of keyed pages.
        if (currentState.displayMode != TicketDisplayMode.TICKET) {
            val isOmron =
                currentState.usingTicketDetail?.getQrKind() == BarcodeType.OMRON
            _state.update { state ->
                state.copy(displayMode = TicketDisplayMode.TICKET)
            }
            if (isOmron) {
                reloadTickets(null, null)
            }
        } else {
            viewModelScope.launch {
                eventChannel.send(NavigateBackEvent)
            }
        }
    }

    fun trackUsageScreen() {
        val capturedState = _state.value
        val qrKind = capturedState.usingTicketDetail?.getQrKind()
        // Only pages not yet used are observed, paired with their page index so the callback
        // updates the right page.
        val ownKeys = capturedState.pageStates.mapIndexedNotNull { idx, page ->
            if (page.statusCode.isUsed()) null else Pair(idx, page.ticketInfo.getAbtTicketId())
        }
        val companyCd = capturedState.usingTicketDetail?.getCompanyCd()

        statusObserver.observe(viewModelScope, ownKeys, companyCd, qrKind) { pageIndex, status ->
            updatePage(pageIndex) { it.copy(statusCode = status) }
        }
    }

    fun logUsageScreenCleanup() {
        val usingTicketDetail = _state.value.usingTicketDetail
        val ticketName = usingTicketDetail?.getName() ?: ""
        val qrKind = usingTicketDetail?.getQrKind()

        if (qrKind == BarcodeType.OMRON) {
            karteClient.trackView(
                ScreenId.APP_OTOKU_TICKET_NOSYNC_QRCODE,
                ticketName
            )
        } else {
            karteClient.trackView(
                ScreenId.IN_USE_TICKET_INOUT_MANAGED,
                ticketName
            )
        }
    }

    fun logEvent(eventName: String) {
        AnalyticsLogger.sendEvent(
            eventName,
            _state.value.usingTicketDetail?.getName(),
            _state.value.usingTicketDetail?.getCd().toString(),
            _state.value.usingTicketDetail?.getCompanyName()
        )
    }

    fun submitUsage(cd: String) {
        // Pending refreshes are cancelled, because handleQrCodes schedules new ones for each page
        // it updates.
        cancelPageJobs()
        // Only pages not yet used send their keys.
        val ownKeys = _state.value.pageStates.filter { !it.statusCode.isUsed() }.mapNotNull { it.ownKey }
        viewModelScope.launch {
            handleQrCodes(multiQrCodeUseCase.execute(cd, ownKeys), null)
        }
    }

    fun handleQrCodes(result: MultiQrTicketData, abtTicketId: String?) {
        for ((ticketKey, qrData) in result.successes) {
            // When abtTicketId is given, every success is applied to that single page instead of
            // the page named in the QR data.
            val targetId = abtTicketId ?: qrData.abtTicketId
            val index = _state.value.pageStates.indexOfFirst { it.ticketInfo.getAbtTicketId() == targetId }
            if (index >= 0) {
                // A success without a QR code leaves that page's bitmap and refresh untouched.
                val qrCode = qrData.qrCode ?: continue
                // Throws if the holder was never set. The size is the 220dp edge in pixels, for
                // example 660 px at density 3.0.
                val context = AppContextHolder.context
                    ?: throw NullPointerException("should be initialized in application")
                // QR image edge of 220dp
                val size = (220.0f * context.resources.displayMetrics.density).toInt()
                val bitmap = createQrBitmapUseCase.create(qrCode, qrData.format, qrData.option, size)
                updatePage(index) { it.copy(ownKey = ticketKey, qrBitmap = bitmap) }
                startQrRefresh(qrData.refreshInterval, setOf(index))
            }
        }
        // Failures are matched by abtTicketId when given, otherwise by the page's key. Unmatched
        // failures still trigger the dialog below.
        for ((ticketKey, _) in result.failures) {
            val index = if (abtTicketId != null) {
                _state.value.pageStates.indexOfFirst { it.ticketInfo.getAbtTicketId() == abtTicketId }
            } else {
                _state.value.pageStates.indexOfFirst { it.ownKey == ticketKey }
            }
            if (index >= 0) {
                updatePage(index) { it.copy(qrBitmap = null) }
            }
        }
        if (result.failures.isNotEmpty()) {
            _state.update { state ->
                state.copy(dialog = NetworkErrorDialogState(this::closeDialog))
            }
        }
        // catalogInfo's key list is replaced only when at least one page holds a key.
        val ownKeys = _state.value.pageStates.mapNotNull { it.ownKey }
        if (ownKeys.isNotEmpty()) {
            _state.update { state ->
                state.copy(catalogInfo = state.catalogInfo?.copy(ticketKey = ownKeys))
            }
        }
    }

    fun startQrRefresh(refreshInterval: Int?, pageIndexes: Set<Int>) {
        for (pageIndex in pageIndexes) {
            // Only one pending refresh is kept per page. A new schedule replaces the old one.
            pageJobs[pageIndex]?.cancel()
            // When several indexes are passed, the state holds only the last one.
            _state.update { state ->
                state.copy(qrRefreshPageIndex = pageIndex)
            }
            pageJobs[pageIndex] = viewModelScope.launch {
                // A null interval means a delay of 0, so the reload runs at once. With 30 the
                // delay is 30_000 ms. The reload ends in handleQrCodes, which calls startQrRefresh
                // again, so the page keeps refreshing until its job is cancelled.
                delay((refreshInterval ?: 0) * 1000L)
                reloadTickets(null, _state.value.pageStates.getOrNull(pageIndex)?.ticketInfo?.getAbtTicketId())
            }
        }
    }

    fun closeDialog() {
        _state.update { state ->
            state.copy(dialog = NoDialog)
        }
    }

    fun showErrorDialog() {
        _state.update { state ->
            state.copy(dialog = NetworkErrorDialogState(this::closeDialog))
        }
    }

    fun cancelPageJobs() {
        pageJobs.values.forEach { it.cancel() }
        pageJobs.clear()
    }

    fun cancelTimers() {
        expireTimer?.cancel()
        expireTimer = null
        cancelPageJobs()
    }

    fun reset(isExpiringSoon: Boolean) {
        // Observers, the timer and pending refresh jobs are stopped first, so no scheduled reload
        // or status callback runs after the QR codes are cleared.
        statusObserver.stopObserving()
        cancelTimers()
        _state.update { state ->
            val isExpired = isExpiringSoon || state.isExpiredByPeriod
            state.copy(
                usingTicketDetail = state.usingTicketDetail?.let { detail ->
                    detail.copy(qrInfoList = detail.getQrInfoList().map { it.copy(qrCode = "") })
                },
                displayMode = TicketDisplayMode.TICKET,
                ticketValidityPeriod = if (isExpired) {
                    state.usingTicketDetail?.getExpireDate()?.let {
                        TicketDateUtils.formatExpireDate(it, 0, 0, 0)
                    }
                } else {
                    state.ticketValidityPeriod
                },
                pageStates = state.pageStates.map {
                    it.copy(ticketInfo = it.ticketInfo.copy(qrCode = ""), statusCode = StoppedPageStatus)
                },
                isExpiredByPeriod = isExpired
            )
        }
    }

    fun reloadTickets(
        ticketKeys: List<MyTicketInfoTicketKey>? = null,
        displayType: String? = null
    ) {
        viewModelScope.launch {
            // Without a cd nothing is reloaded. Keys default to those the pages already hold.
            val cd = _state.value.usingTicketDetail?.getCd()?.toString() ?: return@launch
            val keys = ticketKeys ?: _state.value.pageStates.mapNotNull { it.ownKey }
            handleQrCodes(multiQrCodeUseCase.execute(cd, keys), displayType)
        }
    }

    suspend fun runMpmScan(barcodeValue: String) {
        if (_state.value.usingTicketDetail?.getCd() == null) return
        val cdStr = _state.value.usingTicketDetail?.getCd().toString()

        val ownKeys =
            if (_state.value.usingTicketDetail?.getQrKind() == BarcodeType.OMRON) {
                // For OMRON the pending key is used once and cleared before the request. Without
                // one, the scan is ignored.
                val pending = pendingTicketKey ?: return
                pendingTicketKey = null
                listOf(pending)
            } else {
                // For other kinds the scan is ignored when no page holds a key.
                _state.value.pageStates
                    .mapNotNull { it.ownKey }
                    .takeIf { it.isNotEmpty() } ?: return
            }

        when (
            val result = mpmScanCheckUseCase.resolveStatus(
                cdStr,
                barcodeValue,
                _state.value.usingTicketDetail?.getQrKind(),
                ownKeys
            )
        ) {
            ClosedResult -> {
                showErrorDialog()
            }

            FinishedResult -> {
                _state.update { state ->
                    state.copy(dialog = ScanFinishedDialog { closeDialog() })
                }
            }

            is ApiMessage -> {
                // A failed ApiMessage shows its own dialog only if it carries a title; otherwise
                // the generic network error dialog is shown.
                if (result.isSuccess || !result.msgTitle.isNullOrEmpty()) {
                    val title = result.msgTitle
                    // An empty message becomes null.
                    val message = result.msg.ifEmpty { null }

                    _state.update { state ->
                        state.copy(
                            dialog = MpmScanResultDialogState(
                                title,
                                message,
                                true,
                                {
                                    closeDialog()
                                    // Codes are reloaded only after a successful scan is
                                    // acknowledged.
                                    if (result.isSuccess) reloadTickets()
                                },
                                this::closeDialog
                            )
                        )
                    }
                } else {
                    showErrorDialog()
                }
            }

            is ValidationError -> {
                _state.update { state ->
                    state.copy(
                        dialog = MpmScanResultDialogState(
                            null,
                            result.message,
                            false,
                            this::closeDialog,
                            this::closeDialog
                        )
                    )
                }
                logEvent("view_dialog_in_use_ticket_inout_managed_qrscan_error")
            }
        }
    }

    suspend fun handleCatalogSelected(selectedCatalog: TicketCatalogInfo) {
        val cd = selectedCatalog.getCd() ?: return
        val ticketKey = selectedCatalog.getTicketKey() ?: return
        val usageStatus = selectedCatalog.getStatus()
        val isUnused = UsageStatus.of(usageStatus) == UsageStatus.UNUSED
        val usageHistory = selectedCatalog.getUsageNotes()

        if (isUnused) {
            // Usage notes are shown first and usage is not started here. Without notes, usage is
            // started and the detail loaded with fromUpdate = true.
            if (usageHistory != null) {
                withContext(Dispatchers.Main) {
                    eventChannel.send(ShowUsageNotesEvent(usageHistory, selectedCatalog))
                }
            } else {
                val result = ticketRepository.activateTickets(cd.toString(), ticketKey)
                if (result.isSuccess) {
                    updateTicket(selectedCatalog, true)
                } else {
                    eventChannel.send(BatchLambda(TicketErrorMessages.messageOf(result)))
                }
            }
        } else {
            // Tickets that are not unused are only reloaded, never started again.
            updateTicket(selectedCatalog, false)
        }
    }

    suspend fun updateTicket(
        catalogInfo: TicketCatalogInfo,
        fromUpdate: Boolean
    ) {
        // Pages are captured before the network call, and the rebuilt pages overwrite any page
        // changes made while it ran.
        val currentPages = _state.value.pageStates
        // With fromUpdate the parent catalog is looked up. When that lookup yields null,
        // catalogInfo in the state becomes null.
        val updatedCatalog = if (fromUpdate) findParentCatalog(catalogInfo) else catalogInfo

        when (
            val result = ticketRepository.getUsingTicketDetailForCatalog(
                catalogInfo,
                screenArgs.myTicketMode.requiresUserAction
            )
        ) {
            is UpdateFavoriteContinuation -> {
                val ticketDetail = result.usingTicketDetail
                val allTicketKeys = ticketDetail?.getUsageHistoryInfo()?.flatMap { it.getTicketKey() } ?: emptyList()
                val ticketItems = buildTicketItems(
                    ticketDetail?.getQrInfoList() ?: emptyList(),
                    currentPages,
                    allTicketKeys
                ) { TicketPageStatus.from(it) }
                _state.update { state ->
                    state.copy(
                        usingTicketDetail = result.usingTicketDetail,
                        catalogInfo = updatedCatalog,
                        pageStates = ticketItems
                    )
                }
                logUsageScreenCleanup()
                updateExpireTimer(ticketDetail?.getExpireDate())
                val cd = ticketDetail?.getCd()
                // QR codes are requested only when the detail sets the QR flag and has a cd.
                if (ticketDetail != null && ticketDetail.getQrFlg() && cd != null) {
                    submitUsage(cd.toString())
                }
                trackUsageScreen()
            }

            is ServerFailure -> {
                val ticketDetail = result.usingTicketDetail
                val allTicketKeys = ticketDetail?.getUsageHistoryInfo()?.flatMap { it.getTicketKey() } ?: emptyList()
                val ticketItems = buildTicketItems(
                    ticketDetail?.getQrInfoList() ?: emptyList(),
                    currentPages,
                    allTicketKeys
                ) { TicketPageStatus.from(it) }
                _state.update { state ->
                    state.copy(
                        usingTicketDetail = result.usingTicketDetail,
                        catalogInfo = updatedCatalog,
                        pageStates = ticketItems,
                        dialog = NetworkErrorDialogState(this::closeDialog)
                    )
                }
                updateExpireTimer(ticketDetail?.getExpireDate())
            }

            Failure -> {
                reset(false)
                cancelTimers()
            }
        }
    }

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
                val allTicketKeys = ticketDetail?.getUsageHistoryInfo()?.flatMap { it.getTicketKey() } ?: emptyList()
                val ticketItems = buildTicketItems(
                    ticketDetail?.getQrInfoList() ?: emptyList(),
                    currentPages,
                    allTicketKeys
                ) { TicketPageStatus.from(it) }

                _state.update { state ->
                    state.copy(
                        usingTicketDetail = result.usingTicketDetail,
                        pageStates = ticketItems
                    )
                }
                logUsageScreenCleanup()
                updateExpireTimer(ticketDetail?.getExpireDate())
                val cd = ticketDetail?.getCd()
                if (ticketDetail != null && ticketDetail.getQrFlg() && cd != null) {
                    submitUsage(cd.toString())
                }
                trackUsageScreen()
            }

            is ServerFailure -> {
                val ticketDetail = result.usingTicketDetail
                val allTicketKeys = ticketDetail?.getUsageHistoryInfo()?.flatMap { it.getTicketKey() } ?: emptyList()
                val ticketItems = buildTicketItems(
                    ticketDetail?.getQrInfoList() ?: emptyList(),
                    currentPages,
                    allTicketKeys
                ) { TicketPageStatus.from(it) }
                _state.update { state ->
                    state.copy(
                        usingTicketDetail = result.usingTicketDetail,
                        pageStates = ticketItems,
                        dialog = NetworkErrorDialogState(this::closeDialog)
                    )
                }
                updateExpireTimer(ticketDetail?.getExpireDate())
            }

            Failure -> {
                reset(false)
                cancelTimers()
                _state.update { state ->
                    state.copy(dialog = ForceStopTicketDialogProperties(this::back))
                }
            }
        }
    }

    suspend fun findParentCatalog(catalogInfo: TicketCatalogInfo): TicketCatalogInfo? {
        val parentTicketKey = catalogInfo.getParentTicketKey() ?: return null
        return when (
            val result = ticketRepository.getUsingTicketDetail(
                parentTicketKey,
                screenArgs.myTicketMode.requiresUserAction
            )
        ) {
            is UpdateFavoriteContinuation -> {
                val catalogList = result.usingTicketDetail?.getCatalogList()
                // Both cd and ticket key must match. The result carries the parent key used for
                // the lookup.
                catalogList?.firstOrNull {
                    it.getCd() == catalogInfo.getCd() && it.getTicketKey() == catalogInfo.getTicketKey()
                }?.copy(parentTicketKey = parentTicketKey)
            }

            else -> null
        }
    }

    companion object {
        // Pages holding a ticket key are refreshed in place; the remaining tickets are
        // appended and take keys by position.
        fun buildTicketItems(
            newTickets: List<IdoneoTicketInfo>,
            ownKey: List<EntryExitPageState>,
            allTicketKeys: List<MyTicketInfoTicketKey>,
            statusMapper: (IdoneoTicketInfo) -> TicketPageStatus
        ): List<EntryExitPageState> {
            // With duplicate ticket ids, the last ticket in the list wins.
            val byTicketId = newTickets.associateBy { it.getAbtTicketId() }

            // Only pages that already hold a key are kept here. A kept page gets the fresh ticket
            // and status when its ticket id is still present; otherwise the old page is kept
            // unchanged. Pages without a key are dropped and may reappear below as new items.
            val reusedOwnKeys = ownKey.mapNotNullTo(ArrayList()) { state ->
                state.ownKey?.let {
                    byTicketId[state.ticketInfo.getAbtTicketId()]?.let { ticket ->
                        EntryExitPageState(
                            ownKey = it,
                            ticketInfo = ticket,
                            statusCode = statusMapper(ticket)
                        )
                    } ?: state
                }
            }

            val existingTicketIds = reusedOwnKeys.mapTo(mutableSetOf()) { it.ticketInfo.getAbtTicketId() }
            // When any current page holds a key, the keys are taken by position from the current
            // page list, nulls included; only when none does is allTicketKeys used. The index is
            // the ticket's position in newTickets, so with newTickets [A, B, C] and A already
            // kept, B takes candidateOwnKeys[1] and C takes candidateOwnKeys[2].
            val candidateOwnKeys = ownKey.map { it.ownKey }.takeIf { keys -> keys.any { it != null } } ?: allTicketKeys

            val unusedTicketItems =
                newTickets.withIndex().mapNotNull { (index, ticket) ->
                    if (ticket.getAbtTicketId() in existingTicketIds) null
                    else EntryExitPageState(
                        ownKey = candidateOwnKeys.getOrNull(index),
                        ticketInfo = ticket,
                        statusCode = statusMapper(ticket)
                    )
                }

            // Kept pages come first, so page indexes can shift between builds.
            return reusedOwnKeys + unusedTicketItems
        }
    }
}
