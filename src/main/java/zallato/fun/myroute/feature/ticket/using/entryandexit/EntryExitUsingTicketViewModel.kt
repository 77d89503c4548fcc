/*
 * Drives the screen for a ticket in use whose entry and exit are managed, from the first load to
 * live status updates. loadTicket picks one path depending on what is pending: terms of use,
 * catalog info, a detail passed in settings, or a key list. That path fetches or activates the
 * ticket, requests a QR code through qrCodeInUseTicketUseCase and starts collecting live
 * entry/exit notices that redraw the QR and its dialogs. All screen data lives in one
 * MutableStateFlow, and navigation is signalled by setting navigationEvent, which
 * onNavigationConsumed later resets. Three handles share the timing work: countDownTimer,
 * entryExitJob and expireJob.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import analytics.KarteViewEvent
import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.QrBackColor
import common.QrForeColor
import entryexit.EntryExitLiveStatus
import entryexit.EntryExitStatusCode
import errorhandling.errorMessageOf
import app.analytics2.KarteClient
import karteevent.KarteEvent
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.data.entity.ticket.TicketUsageQrInfoStatus
import zallato.`fun`.myroute.data.repository.EntryExitStatusNoticeRepository
import zallato.`fun`.myroute.data.repository.TicketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ConnectivityState
import ticketmodel.EntryExitStatus
import ticketmodel.ExpireDate
import ticketmodel.ReplaceItem
import ticketmodel.TicketStatus
import ticketmodel.TicketUsageState
import ticketmodel.createExpireCountDownTimer
import ticketmodel.formatExpireText
import tracking.logTicketEvent
import tracking.trackKarteView
import usecase.CreateQrBitmapUseCase
import usecase.QrCodeInUseTicketUseCase
import usecase.QrCodeResult
import util.DisplayUtil

/**
 * Dependencies arrive through the constructor. savedStateHandle is only read once to build
 * settings and is not kept as a property.
 */
class EntryExitUsingTicketViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val qrCodeInUseTicketUseCase: QrCodeInUseTicketUseCase,
    val createQrBitmapUseCase: CreateQrBitmapUseCase,
    private val entryExitStatusNoticeRepository: EntryExitStatusNoticeRepository,
    private val karteClient: KarteClient,
) : ViewModel() {
    /**
     * Holds the delay started by onQrCodeValidity that turns the QR to Expired when its validity
     * period runs out. Each new QR cancels and replaces it, and stopTimers clears it.
     */
    private var entryExitJob: Job? = null
    /**
     * Holds the coroutine that collects live entry/exit notices, started by
     * observeEntryExitStatus. It is cancelled through stopCountdown.
     */
    private var expireJob: Job? = null
    /**
     * Non-null while an expiry countdown runs. startCountdown returns early when it is set, so one
     * timer runs at a time. It goes back to null when the countdown finishes or stopTimers runs.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Arguments restored from savedStateHandle. Later changes to the ticket data are kept only in
     * _uiState, never written back here.
     */
    private val settings: EntryExitUsingTicketArgs = EntryExitUsingTicketArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The initial ticketKey prefers the catalog info's key over myTicketInfo's key. Each UI
     * callback is bound as a method reference to this ViewModel.
     */
    private val _uiState = MutableStateFlow(
        EntryExitUsingTicketUiState(
            isEntryExitManaged = true,
            initialTicket = settings.myTicketInfo,
            ticketKey = settings.catalogInfo?.ticketKey ?: settings.myTicketInfo?.ticketKey,
            ticketTermsOfUse = settings.termsOfUse,
            ticketCatalogInfo = settings.catalogInfo,
            onBackClick = ::onBackPressed,
            onDisplayQrCodeClick = ::onDisplayQrCodeClick,
            onScanQrCodeClick = ::onScanQrCodeClick,
            onUpdateStatusClick = ::onUpdateStatusClick,
            onUsageHistoryClick = ::onUsageHistoryClick,
            onPaymentHistoryClick = ::onPaymentHistoryClick,
            onAreaClick = ::onAreaClick,
            onInstructionsClick = ::onInstructionsClick,
            onLinkClick = ::onLinkClick,
            onServiceLinkClick = ::onServiceLinkClick,
        ),
    )
    val uiStateFlow: StateFlow<EntryExitUsingTicketUiState> = _uiState.asStateFlow()

    // -------------------------------------
    // 初期化・リフレッシュ制御
    // -------------------------------------

    fun loadTicket(ticketKey: List<MyTicketInfoTicketKey>? = null, qrScanResult: String? = null) {
        // Exactly one branch runs, in priority order. Example: catalogInfo is set, qrScanResult is
        // non-null and there is no key list; nothing is sent and only the loading flag toggles.
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(isLoading = true)
            }
            // These values are read from the current state, not from settings. Once showTermsOfUse
            // nulls ticketTermsOfUse, the next call falls through to the catalog or key branch.
            val termsOfUse = _uiState.value.ticketTermsOfUse
            val catalogInfo = _uiState.value.ticketCatalogInfo
            val usingTicketDetail = settings.usingTicketDetail
            // An explicit ticketKey argument overrides the stored key for this call only.
            // fetchEntryExitStatus stores the key on success or failure.
            val keyList = ticketKey ?: _uiState.value.ticketKey
            if (termsOfUse != null) {
                showTermsOfUse(termsOfUse)
            } else if (catalogInfo != null) {
                if (qrScanResult != null) {
                    if (keyList != null) {
                        sendQrScanResult(keyList, qrScanResult)
                    }
                } else {
                    useCatalogTicket(catalogInfo)
                }
            } else if (usingTicketDetail != null) {
                applyUsingTicketDetail(usingTicketDetail)
            } else if (keyList != null) {
                if (qrScanResult != null) {
                    sendQrScanResult(keyList, qrScanResult)
                } else {
                    fetchEntryExitStatus(keyList)
                }
            }
            // Runs after the chosen branch returns. Work that branch launched on its own, such as
            // updateStatusForTicket, sets and clears isLoading separately, so the flag can flip
            // again afterwards.
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    isOffline = ConnectivityState.isOffline(),
                )
            }
        }
    }

    /**
     * From the enlarged QR page, back returns to the ticket page in place. Only from the ticket
     * page is a Back navigation event emitted.
     */
    fun onBackPressed() {
        if (_uiState.value.pageType == EntryExitUsingTicketPageType.LARGE_QR_CODE) {
            _uiState.update { state ->
                state.copy(pageType = EntryExitUsingTicketPageType.TICKET)
            }
        } else {
            _uiState.update { state ->
                state.copy(navigationEvent = EntryExitUsingTicketNavigation.Back)
            }
        }
    }

    /**
     * Replaces the pending navigation event with Consumed. Each navigating action then writes a
     * new event over it.
     */
    fun onNavigationConsumed() {
        _uiState.update { state ->
            state.copy(navigationEvent = EntryExitUsingTicketNavigation.Consumed)
        }
    }

    fun showLargeQrCode() {
        _uiState.update { state ->
            state.copy(pageType = EntryExitUsingTicketPageType.LARGE_QR_CODE)
        }
    }

    fun showErrorDialog() {
        _uiState.update { state ->
            state.copy(dialog = EntryExitUsingTicketDialog.Error(::dismissDialog))
        }
    }

    private fun setExpireText(expireDate: ExpireDate?) {
        // Method 1 starts a live countdown and method 0 writes a static text once. Any other
        // method, or a null date, leaves expireText as it is.
        if (expireDate?.method == 1) {
            startCountdown()
        } else if (expireDate?.method == 0) {
            _uiState.update { state ->
                state.copy(expireText = getExpireText())
            }
        }
    }

    /**
     * Redraws the QR from a live notice. The bitmap is 220dp converted to pixels, the colors are
     * converted from the raw values, and any open dialog is closed.
     */
    private fun updateQrBitmap(liveStatus: EntryExitLiveStatus) {
        val qrBitmap = createQrBitmapUseCase.execute(
            qrCode = liveStatus.qrCode,
            foreColor = QrForeColor.from(liveStatus.foreColor),
            backColor = QrBackColor.from(liveStatus.backColor),
            bitmapSize = DisplayUtil.dpToPx(220F),
        )
        // Restarting the validity job cancels the previous QR's pending expiry, so the new code is
        // not turned to Expired by the old delay.
        onQrCodeValidity(liveStatus.qrCodeValidityPeriod)
        _uiState.update { state ->
            val cd = state.ticketDetail?.cd
            val ticketKey = _uiState.value.ticketKey
            state.copy(
                qrState = EntryExitQrCodeState.Displayed(
                    qrCodeBitmap = qrBitmap,
                    validity = liveStatus.validity,
                ) {
                    onQrRefreshed(cd, ticketKey)
                },
                dialog = EntryExitUsingTicketDialog.None,
            )
        }
    }

    /**
     * Refresh callback of a displayed QR. It re-requests the QR only when both cd and the key list
     * are known, but it logs the tap in every case.
     */
    private fun onQrRefreshed(integer: Int?, ticketKey: List<MyTicketInfoTicketKey>?) {
        if (integer != null) {
            if (ticketKey != null) {
                updateStatusForTicket(integer.toString(), ticketKey)
            }
        }
        sendEvent("tap_in_use_ticket_inout_managed_qr_update_status")
    }


    /**
     * Applies each notice from the live status flow. A status equal to IS_USED_UP's code counts as
     * used up: the view is tracked, timers stop and the QR becomes Expired with its abtTicketId
     * kept.
     */
    private fun updateEntryExitStatus(liveStatus: EntryExitLiveStatus?) {
        liveStatus ?: return

        val status = liveStatus.status
        val isExpired = status == EntryExitStatusCode.IS_USED_UP.code

        if (isExpired) {
            trackKarteView(KarteViewEvent.IN_USE_TICKET_INOUT_MANAGED_EXPIRED)
            // Cancels the countdown and the QR validity delay but not the collector in expireJob,
            // so later notices are still applied.
            stopTimers()
        }

        val qrData = if (isExpired) {
            EntryExitQrCodeState.Expired(_uiState.value.qrState.abtTicketId)
        } else {
            _uiState.value.qrState
        }

        // A QrScan dialog is created only when none is showing, so repeated notices keep the
        // existing dialog and its callback. When the callback's flag is true the close is tracked.
        // Closing then clears the dialog for a used-up ticket, or redraws the QR from this notice
        // otherwise.
        val closeAction = if (_uiState.value.dialog !is EntryExitUsingTicketDialog.QrScan) {
            EntryExitUsingTicketDialog.QrScan(isEntryExit = true) {
                if (it) {
                    karteClient.track(KarteEvent.TAP_IN_USE_TICKET_INOUT_MANAGED_QRSCAN_CLOSE)
                }
                if (isExpired) {
                    // 有効期限切れの場合、ダイアログを閉じる
                    _uiState.update { state ->
                        state.copy(
                            dialog = EntryExitUsingTicketDialog.None,
                        )
                    }
                } else {
                    // 有効期限が切れていない場合、QRコードを表示し直す
                    updateQrBitmap(liveStatus)
                }
            }
        } else {
            _uiState.value.dialog
        }
        // 現在のステートから必要な情報を引き継いで新しいステートを作る
        _uiState.update { state ->
            state.copy(
                ticketDetail = state.ticketDetail?.copy(
                    idoneoTicketInfo = state.ticketDetail.idoneoTicketInfo?.copy(
                        entryExitStatus = EntryExitStatus.from(liveStatus.entryExitStatus),
                        tooltipFrom = liveStatus.tooltipFrom,
                        tooltipTimeout = liveStatus.tooltipTimeout,
                    ),
                ),
                qrState = qrData,
                pageType = EntryExitUsingTicketPageType.TICKET,
                dialog = closeAction,
            )
        }
    }

    /**
     * Shows the end of the ticket period: tooltipFrom is emptied, the QR becomes Expired keeping
     * abtTicketId, and the page returns to the ticket. It stops no timers itself; the Expired
     * branches of both fetch methods call stopTimers right after it.
     */
    private fun clearExpiredState() {
        _uiState.update { state ->
            state.copy(
                ticketDetail = state.ticketDetail?.copy(
                    idoneoTicketInfo = state.ticketDetail.idoneoTicketInfo?.copy(
                        tooltipFrom = "",
                    ),
                ),
                qrState = EntryExitQrCodeState.Expired(state.qrState.abtTicketId),
                pageType = EntryExitUsingTicketPageType.TICKET,
            )
        }
        trackKarteView(KarteViewEvent.IN_USE_TICKET_INOUT_MANAGED_PERIOD_EXPIRED)
    }


    /**
     * Loads the detail by key list. The order in the Success branch matters.
     * updateEntryExitStatusType must compare against the detail still stored, before it is
     * replaced. setExpireText, through startCountdown and getExpireText, and
     * getEntryExitStatusFlow read the new detail from state, so they run after the update.
     */
    private suspend fun fetchEntryExitStatus(ticketKey: List<MyTicketInfoTicketKey>) {
        val isEventTicket = settings.ticketType.isEventTicket
        val ticketUsageState = ticketRepository.getUsingTicketDetail(ticketKey, isEventTicket)
        when (ticketUsageState) {
            is TicketUsageState.Success -> {
                val liveTicketDetail = ticketUsageState.detail
                val status = liveTicketDetail?.idoneoTicketInfo?.entryExitStatus
                updateEntryExitStatusType(status)

                _uiState.update { state ->
                    state.copy(
                        ticketKey = ticketKey,
                        ticketDetail = ticketUsageState.detail,
                    )
                }

                setExpireText(ticketUsageState.detail?.expireDate)
                val cd = ticketUsageState.detail?.cd
                // A QR is requested only when qrFlg is true and cd is present; the live status
                // observation starts either way.
                if (ticketUsageState.detail?.qrFlg == true && cd != null) {
                    updateStatusForTicket(cd.toString(), ticketKey)
                }
                observeEntryExitStatus()
            }

            is TicketUsageState.Failure -> {
                // On failure the detail that came with it is still stored and its expiry text
                // shown. The Error QR's retry does nothing unless that detail carries a cd, and
                // the error dialog opens at once.
                val liveTicketDetail = ticketUsageState.detail
                val integer = liveTicketDetail?.cd
                _uiState.update { state ->
                    state.copy(
                        ticketKey = ticketKey,
                        ticketDetail = ticketUsageState.detail,
                        qrState = EntryExitQrCodeState.Error(
                            abtTicketId = ticketUsageState.detail?.idoneoTicketInfo?.abtTicketId,
                            ) {
                            if (integer != null) {
                                onErrorRetry(integer.toString(), ticketKey)
                            }
                        },
                        dialog = EntryExitUsingTicketDialog.Error(::dismissDialog),
                    )
                }
                setExpireText(ticketUsageState.detail?.expireDate)
            }
            // Expired shows the expired QR and stops the timers. It then opens an Expired dialog
            // whose action is onBackPressed, which emits Back from the ticket page.
            TicketUsageState.Expired -> {
                clearExpiredState()
                stopTimers()
                _uiState.update { state ->
                    state.copy(
                        dialog = EntryExitUsingTicketDialog.Expired(::onBackPressed),
                    )
                }
            }
        }
    }

    /**
     * Has the same three outcomes as fetchEntryExitStatus, but the detail is looked up by
     * catalogInfo and no ticketKey is stored. The Expired case opens no dialog. The repository is
     * queried with the given catalogInfo even when a parent catalog is shown.
     */
    private suspend fun fetchCatalogTicketDetail(catalogInfo: TicketCatalogInfo, isActivated: Boolean = false) {
        // 利用開始直後は親チケットの情報から表示用のカタログ情報を取り直す
        val displayCatalogInfo = if (isActivated) {
            // Keeps the given catalog when the parent lookup yields nothing.
            fetchParentCatalogInfo(catalogInfo) ?: catalogInfo
        } else {
            catalogInfo
        }
        val ticketUsageState = ticketRepository.getUsingTicketDetailByCatalog(
            catalogInfo,
            settings.ticketType.isEventTicket,
        )
        when (ticketUsageState) {
            is TicketUsageState.Success -> {
                val liveTicketDetail = ticketUsageState.detail
                updateEntryExitStatusType(liveTicketDetail?.idoneoTicketInfo?.entryExitStatus)
                _uiState.update { state ->
                    state.copy(
                        ticketDetail = ticketUsageState.detail,
                        ticketCatalogInfo = displayCatalogInfo,
                    )
                }
                setExpireText(ticketUsageState.detail?.expireDate)
                val cd = ticketUsageState.detail?.cd
                val ticketKey = catalogInfo.ticketKey
                // Besides qrFlg and cd, the catalog must carry its own ticketKey before a QR is
                // requested.
                if (ticketUsageState.detail?.qrFlg == true && cd != null && ticketKey != null) {
                    updateStatusForTicket(cd.toString(), ticketKey)
                }
                observeEntryExitStatus()
            }

            is TicketUsageState.Failure -> {
                val integer = ticketUsageState.detail?.cd
                val ticketKey = catalogInfo.ticketKey
                _uiState.update { state ->
                    state.copy(
                        ticketDetail = ticketUsageState.detail,
                        ticketCatalogInfo = displayCatalogInfo,
                        qrState = EntryExitQrCodeState.Error(
                            abtTicketId = ticketUsageState.detail?.idoneoTicketInfo?.abtTicketId,
                        ) {
                            // The retry needs both the failed detail's cd and the catalog's key;
                            // without either, tapping retry does nothing.
                            if (integer != null && ticketKey != null) {
                                onErrorRetry(integer.toString(), ticketKey)
                            }
                        },
                        dialog = EntryExitUsingTicketDialog.Error(::dismissDialog),
                    )
                }
                setExpireText(ticketUsageState.detail?.expireDate)
            }

            TicketUsageState.Expired -> {
                clearExpiredState()
                stopTimers()
            }
        }
    }

    /**
     * Looks up the same entry in the parent ticket's fresh catalog list, matching both cd and
     * ticketKey, and copies the parent key onto it. Returns null if there is no parent key, the
     * fetch is not Success, the list is null or nothing matches.
     */
    private suspend fun fetchParentCatalogInfo(catalogInfo: TicketCatalogInfo): TicketCatalogInfo? {
        val parentTicketKey = catalogInfo.parentTicketKey ?: return null
        val ticketUsageState = ticketRepository.getUsingTicketDetail(
            parentTicketKey,
            settings.ticketType.isEventTicket,
        )
        if (ticketUsageState is TicketUsageState.Success) {
            val catalogList = ticketUsageState.detail?.catalogList
            if (catalogList != null) {
                return catalogList.firstOrNull {
                    it.cd == catalogInfo.cd && it.ticketKey == catalogInfo.ticketKey
                }?.copy(parentTicketKey = parentTicketKey)
            }
        }
        return null
    }

    /**
     * Without cd or ticketKey nothing happens. A ticket whose status is not UNUSED is only
     * fetched. An unused one first shows its usage notes if it has any; otherwise it is activated
     * and then fetched with isActivated set.
     */
    private suspend fun useCatalogTicket(catalogInfo: TicketCatalogInfo) {
        val cd = catalogInfo.cd ?: return
        val ticketKey = catalogInfo.ticketKey ?: return
        val isUnused = TicketStatus.from(catalogInfo.status) == TicketStatus.UNUSED
        val usageNotes = catalogInfo.usageNotes
        if (!isUnused) {
            fetchCatalogTicketDetail(catalogInfo)
            return
        }
        if (usageNotes != null) {
            // 利用開始前に注意事項を表示する
            withContext(Dispatchers.Main) {
                // Usage notes are removed from the stored catalog. Because loadTicket reads
                // ticketCatalogInfo from state, its next call skips the notes and goes on to
                // activation.
                _uiState.update { state ->
                    state.copy(
                        ticketCatalogInfo = catalogInfo.copy(usageNotes = null),
                        navigationEvent = EntryExitUsingTicketNavigation.UsageNotes(usageNotes),
                    )
                }
            }
            return
        }
        val result = ticketRepository.activateTicket(cd.toString(), ticketKey)
        // A failed activation is reported through a ShowError navigation event carrying
        // errorMessageOf(result), and nothing is fetched.
        if (!result.isSuccess) {
            _uiState.update { state ->
                state.copy(
                    navigationEvent = EntryExitUsingTicketNavigation.ShowError(errorMessageOf(result)),
                )
            }
            return
        }
        fetchCatalogTicketDetail(catalogInfo, true)
    }

    /**
     * Uses a detail handed in through settings as it is. No request is made, no QR is requested
     * and no status observation starts.
     */
    private suspend fun applyUsingTicketDetail(detail: UsingTicketDetail) {
        withContext(Dispatchers.Main) {
            // Called before the detail is stored, so the status comparison still sees the previous
            // detail.
            updateEntryExitStatusType(detail.idoneoTicketInfo?.entryExitStatus)
            _uiState.update { state ->
                state.copy(ticketDetail = detail)
            }
        }
    }

    /**
     * Emits the terms-of-use navigation once. ticketTermsOfUse is nulled so the next loadTicket
     * moves on, and the QR shows Loading meanwhile. The name falls back from initialTicket to the
     * catalog name and then to an empty string.
     */
    private suspend fun showTermsOfUse(termsOfUse: TicketTermsOfUse) {
        val ticketName = _uiState.value.initialTicket?.name
            ?: _uiState.value.ticketCatalogInfo?.name
            ?: ""
        val companyName = _uiState.value.initialTicket?.companyName
        withContext(Dispatchers.Main) {
            _uiState.update { state ->
                state.copy(
                    ticketTermsOfUse = null,
                    qrState = EntryExitQrCodeState.Loading(),
                    navigationEvent = EntryExitUsingTicketNavigation.TermsOfUse(
                        termsOfUse,
                        ticketName,
                        companyName,
                    ),
                )
            }
        }
    }

    private suspend fun sendQrScanResult(ticketKey: List<MyTicketInfoTicketKey>, qrScanResult: String) {
        // Needs a detail already in state from an earlier load; without one the scan result is
        // dropped silently.
        val ticketDetail = _uiState.value.ticketDetail ?: return
        val result = ticketRepository.sendTicketUsageQr(ticketDetail.cd.toString(), ticketKey, qrScanResult)
        val status = result.status
        // Success opens a QrScan dialog with isEntryExit false whose callback only closes it.
        // Failed shows the returned message and logs the view. Any other status gets the generic
        // error dialog.
        if (status == TicketUsageQrInfoStatus.Success) {
            _uiState.update { state ->
                state.copy(
                    dialog = EntryExitUsingTicketDialog.QrScan(isEntryExit = false) {
                        dismissDialog()
                    },
                )
            }
        } else if (status is TicketUsageQrInfoStatus.Failed) {
            val message = (result.status as TicketUsageQrInfoStatus.Failed).message
            _uiState.update { state ->
                state.copy(
                    dialog = EntryExitUsingTicketDialog.ScanError(message, ::dismissDialog),
                )
            }
            sendEvent("view_dialog_in_use_ticket_inout_managed_qrscan_error")
        } else {
            showErrorDialog()
        }
    }

    private fun dismissDialog() {
        _uiState.update { state ->
            state.copy(dialog = EntryExitUsingTicketDialog.None)
        }
    }

    /**
     * Tracks a view only when the new entry/exit status differs from the stored one, so it must
     * run before the new detail is written. Example: stored EXIT and new ENTER tracks ENTERED.
     * Stored ENTER and new ENTER tracks nothing, and a null new status tracks nothing.
     */
    private fun updateEntryExitStatusType(newStatus: EntryExitStatus?) {
        val oldStatus =
            _uiState.value.ticketDetail?.idoneoTicketInfo?.entryExitStatus

        if (oldStatus == newStatus) {
            return
        }

        val event = when (newStatus) {
            EntryExitStatus.EXIT -> {
                // 入場前
                KarteViewEvent.IN_USE_TICKET_INOUT_MANAGED_BEFORE_ENTRY
            }

            EntryExitStatus.ENTER -> {
                // 入場済み
                KarteViewEvent.IN_USE_TICKET_INOUT_MANAGED_ENTERED
            }

            EntryExitStatus.EXIT_NEVER_ENTER -> {
                // 利用期間終了済み
                KarteViewEvent.IN_USE_TICKET_INOUT_MANAGED_EXPIRED
            }

            null -> null // 未指定の場合は送信しない
        }

        event?.let { trackKarteView(it) }
    }

    // -------------------------------------
    // カウントダウン
    // -------------------------------------

    private fun startCountdown() {
        // Repeated setExpireText calls on reloads return here instead of starting a second timer
        // over the first.
        if (countDownTimer != null) return
        // Reads the expiry from the stored detail, so the detail must be in state before
        // setExpireText runs. With no date no timer is created and start is skipped.
        val expireDate = _uiState.value.ticketDetail?.expireDate
        countDownTimer = expireDate?.let {
            // 有効期限のカウントダウンタイマーを作成
            createExpireCountDownTimer(
                expireDate = it,
                onTick = { formattedText -> onCountdownTick(formattedText) },
                onFinish = { onCountdownFinished() },
            )
        }
        countDownTimer?.start()
    }

    private fun onCountdownTick(formattedText: String) {
        _uiState.update { state ->
            state.copy(expireText = formattedText)
        }
    }

    /**
     * Clearing the reference lets a later reload with method 1 start a fresh countdown. The final
     * text then comes from getExpireText.
     */
    private fun onCountdownFinished() {
        clearExpiredState()
        countDownTimer = null
        _uiState.update { state ->
            state.copy(
                expireText = getExpireText(),
            )
        }
    }

    /**
     * Returns null without a detail or an expireDate. The lambda passed to formatExpireText builds
     * a text holding cd and the expiry date.
     */
    private fun getExpireText(): String? {
        val ticketDetail = _uiState.value.ticketDetail ?: return null
        val expireDate = ticketDetail.expireDate ?: return null
        return formatExpireText(
            expireDate = expireDate,
        ) {
            "cd: ${ticketDetail.cd}" +
                    " expiredDate: ${ticketDetail.expireDate}"
        }
    }

    /**
     * Stops the countdown and the QR validity delay. The live status collector in expireJob keeps
     * running.
     */
    private fun stopTimers() {
        countDownTimer?.cancel()
        countDownTimer = null
        entryExitJob?.cancel()
        entryExitJob = null
    }

    private fun stopCountdown() {
        expireJob?.cancel()
        expireJob = null
    }

    // 入退場ステータスの通知を受け取り、画面に反映する
    private fun observeEntryExitStatus() {
        // The previous collector is cancelled first, so a reload never leaves two collectors
        // applying notices to the same state.
        stopCountdown()
        expireJob = viewModelScope.launch {
            getEntryExitStatusFlow().collect { liveStatus ->
                updateEntryExitStatus(liveStatus)
            }
        }
    }

    private fun getEntryExitStatusFlow(): Flow<EntryExitLiveStatus> {
        // The ids are read from the stored detail when the flow is built. Any of them may be null
        // and is passed on as it is.
        val abtTicketId = _uiState.value.ticketDetail?.idoneoTicketInfo?.abtTicketId
        val companyCd = _uiState.value.ticketDetail?.companyCd
        val qrKind = _uiState.value.ticketDetail?.qrKind?.code
        return entryExitStatusNoticeRepository.observeEntryExitStatus(abtTicketId, companyCd, qrKind)
    }

    // -------------------------------------
    // QRコード・ステータス更新
    // -------------------------------------

    private fun updateStatusForTicket(
        eventCd: String,
        ticketKeyList: List<MyTicketInfoTicketKey>
    ) {
        // Runs in its own coroutine, so callers return at once and this isLoading toggle is
        // separate from loadTicket's.
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    isLoading = true,
                )
            }
            val isEventTicket = settings.ticketType.isEventTicket
            when (
                val liveStatus = qrCodeInUseTicketUseCase.execute(
                    cd = eventCd,
                    keyList = ticketKeyList,
                    usingEndFlg = false,
                    isEventTicket = isEventTicket,
                )) {
                is QrCodeResult.Failure -> {
                    // Failure shows an Error QR whose retry repeats this request with the same cd
                    // and keys, plus an error dialog.
                    _uiState.update { state ->
                        state.copy(
                            qrState = EntryExitQrCodeState.Error(
                                abtTicketId = liveStatus.abtTicketId,
                            ) {
                                onErrorRetry(eventCd, ticketKeyList)
                            },
                            dialog = EntryExitUsingTicketDialog.Error(::dismissDialog),
                        )
                    }
                }
                is QrCodeResult.Success -> {
                    // Colors are taken from the result as they are, while updateQrBitmap converts
                    // raw values with QrForeColor.from and QrBackColor.from.
                    val qrBitmap = createQrBitmapUseCase.execute(
                        qrCode = liveStatus.qrCodeInfo.qrCode!!,
                        foreColor = liveStatus.qrCodeInfo.foreColor,
                        backColor = liveStatus.qrCodeInfo.backColor,
                        bitmapSize = DisplayUtil.dpToPx(220F),
                    )
                    onQrCodeValidity(liveStatus.qrCodeInfo.qrCodeValidityPeriod)
                    _uiState.update { state ->
                        state.copy(
                            qrState = EntryExitQrCodeState.Displayed(
                                qrCodeBitmap = qrBitmap,
                                validity = liveStatus.qrCodeInfo.validity,
                                ) {
                                // The refresh callback repeats the same request and logs the
                                // update tap.
                                updateStatusForTicket(eventCd, ticketKeyList)
                                sendEvent("tap_in_use_ticket_inout_managed_qr_update_status")
                            },
                        )
                    }
                }
            }
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                )
            }
        }
    }

    private fun onQrCodeValidity(qrCodeValidityPeriod: Int?){
        // The old job is cancelled even when the new period is null; in that case the QR does not
        // expire by itself. Example: a period of 30 waits 30000 ms and then sets the QR to
        // Expired, keeping abtTicketId.
        entryExitJob?.cancel()
        entryExitJob = viewModelScope.launch {
            // QRコードの有効期間が過ぎたら期限切れ表示にする
            qrCodeValidityPeriod ?: return@launch
            delay(qrCodeValidityPeriod * 1000L)
            _uiState.update { state ->
                state.copy(
                    qrState = EntryExitQrCodeState.Expired(state.qrState.abtTicketId),
                )
            }
        }
    }

    /**
     * Retry repeats the QR request, then logs an empty-QR event whose name depends on the current
     * page.
     */
    private fun onErrorRetry(eventCd: String, ticketKeyList: List<MyTicketInfoTicketKey>) {
        updateStatusForTicket(eventCd, ticketKeyList)
        sendEmptyQrCodeEvent()
    }

    // オフライン時は処理せずエラーダイアログを表示する
    private fun runIfOnline(onClick: () -> Unit) {
        // Offline state is checked at tap time, so the payment and usage history actions show the
        // error dialog instead of navigating.
        if (ConnectivityState.isOffline()) {
            showErrorDialog()
        } else {
            onClick()
        }
    }

    // -------------------------------------
    // 画面操作
    // -------------------------------------

    private fun onDisplayQrCodeClick() {
        _uiState.update { state ->
            state.copy(pageType = EntryExitUsingTicketPageType.LARGE_QR_CODE)
        }
        trackKarteView(KarteViewEvent.IN_USE_TICKET_INOUT_MANAGED_DISPLAY_QRCODE)
    }

    /**
     * Passes the detail's name, cd and company name to the scan screen. Any of them is null when
     * no detail has loaded yet.
     */
    private fun onScanQrCodeClick() {
        _uiState.update { state ->
            state.copy(
                navigationEvent = EntryExitUsingTicketNavigation.ScanQrCode(
                    state.ticketDetail?.name,
                    state.ticketDetail?.cd,
                    state.ticketDetail?.companyName,
                ),
            )
        }
        // Logs the scan-mode event before the view event; the scan-mode event name depends on
        // which page the tap came from.
        sendScanModeEvent()
        trackKarteView(KarteViewEvent.IN_USE_TICKET_INOUT_MANAGED_SCAN_QRCODE)
    }

    private fun onAreaClick(replaceItem: ReplaceItem) {
        _uiState.update { state ->
            state.copy(navigationEvent = EntryExitUsingTicketNavigation.OpenLink(replaceItem))
        }
        sendEvent("tap_in_use_ticket_inout_managed_area")
    }

    private fun onServiceLinkClick(replaceItem: ReplaceItem) {
        _uiState.update { state ->
            state.copy(navigationEvent = EntryExitUsingTicketNavigation.OpenLink(replaceItem))
        }
    }

    private fun onLinkClick(replaceItem: ReplaceItem) {
        _uiState.update { state ->
            state.copy(navigationEvent = EntryExitUsingTicketNavigation.OpenLink(replaceItem))
        }
    }

    private fun onInstructionsClick(replaceItem: ReplaceItem) {
        _uiState.update { state ->
            state.copy(navigationEvent = EntryExitUsingTicketNavigation.OpenLink(replaceItem))
        }
        sendEvent("tap_in_use_ticket_inout_managed_instructions")
    }

    /**
     * Reloads through the full loadTicket path with no arguments, so the stored key list and any
     * pending terms or catalog info decide the branch.
     */
    private fun onUpdateStatusClick() {
        loadTicket()
        sendEvent("tap_in_use_ticket_inout_managed_update_status")
    }

    private fun onPaymentHistoryClick() {
        runIfOnline {
            _uiState.update { state ->
                state.copy(navigationEvent = EntryExitUsingTicketNavigation.PaymentHistory)
            }
            sendEvent("tap_in_use_ticket_inout_managed_history_payment")
        }
    }

    private fun onUsageHistoryClick() {
        runIfOnline {
            // Without a stored key list the tap does nothing, not even logging.
            val ticketKey = _uiState.value.ticketKey ?: return@runIfOnline
            _uiState.update { state ->
                state.copy(navigationEvent = EntryExitUsingTicketNavigation.UsageHistory(ticketKey))
            }
            sendEvent("tap_in_use_ticket_inout_managed_history_ticket")
        }
    }

    /**
     * The event name depends on whether the enlarged QR page is showing when the retry is tapped.
     */
    private fun sendEmptyQrCodeEvent() {
        if (_uiState.value.pageType == EntryExitUsingTicketPageType.LARGE_QR_CODE) {
            sendEvent("tap_in_use_ticket_inout_managed_qr_update_status_empty_qrcode")
        } else {
            sendEvent("tap_in_use_ticket_inout_managed_update_status_empty_qrcode")
        }
    }

    private fun sendScanModeEvent() {
        if (_uiState.value.pageType == EntryExitUsingTicketPageType.LARGE_QR_CODE) {
            sendEvent("tap_in_use_ticket_inout_managed_qr_view_scan_mode")
        } else {
            sendEvent("tap_in_use_ticket_inout_managed_view_scan_mode")
        }
    }

    /**
     * Each named event carries the stored detail's name, cd and company name, read at the moment
     * of sending.
     */
    private fun sendEvent(eventName: String){
        val ticketName = _uiState.value.ticketDetail?.name
        val cd = _uiState.value.ticketDetail?.cd
        logTicketEvent(
            eventName = eventName,
            ticketName = ticketName,
            ticketCd = cd.toString(),
            companyName = _uiState.value.ticketDetail?.companyName,
        )
    }

    // ViewModel が破棄される時に Job をキャンセル
    override fun onCleared() {
        // The countdown is a platform timer, not a viewModelScope coroutine, so it must be
        // cancelled here. The validity delay and the status collector are also cancelled
        // explicitly.
        stopTimers()
        stopCountdown()
        super.onCleared()
    }
}
