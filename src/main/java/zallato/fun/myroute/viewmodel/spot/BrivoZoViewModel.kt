/*
 * Backs the spot top screen by folding several sources into one SpotUiState flow: ticket-in-use
 * info, a spot count, my-station cards and a loading flag are each collected into it by
 * startObservers. Screen callbacks stored in that state write a SpotAction into it, which the
 * screen reacts to, and clearDialogState resets it to Clear. My-station cards come from combining
 * the repository's station list with a per-station operation-info map and the last reload error;
 * they reach the UI only while myStationState is already a SuccessState. The paging flow's
 * callback does side work on each page: it saves memos and ticket notices, picks a notice and
 * assigns ad units.
 */
package zallato.`fun`.myroute.viewmodel.spot

import account.ContentsRepository
import account.TicketUseCase
import ad.AdMobData
import analytics.AnalyticsLogger
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import bff.MyrouteEntry
import bff.SectionManageInfo
import bff.SpotPageData
import bff.SpotSummary
import bff.TicketInfo
import card.RouteStop
import constant.NoticeType
import event.EventTracker
import event.TrackingEvent
import inuse.InUseTicketInfoUseCase
import java.time.OffsetDateTime
import java.util.Locale
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import zallato.`fun`.myroute.data.repository.AreaRepository
import zallato.`fun`.myroute.data.repository.BffRepository
import zallato.`fun`.myroute.data.repository.InAppReviewRepository
import zallato.`fun`.myroute.data.repository.MemoRepository
import zallato.`fun`.myroute.data.repository.MyStationRepository
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.data.repository.VisitRepository
import zallato.`fun`.myroute.feature.brivozo.MyStationState
import zallato.`fun`.myroute.feature.brivozo.SpotAction
import zallato.`fun`.myroute.feature.brivozo.SpotCountLoader
import zallato.`fun`.myroute.feature.brivozo.SpotUiState
import zallato.`fun`.myroute.utils.FeatureFlags
import zallato.`fun`.myroute.view.fragment.spot.EnqueteDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.AppLocale
import logging.Logger
import mystation.MyStationItem
import mystation.MyStationOperation
import mystation.StationInfo
import notice.NoticeState
import notice.copyState
import noticeui.NoticeUiModel
import operation.isExpired
import settings.AppStateHelper
import settings.PassArgs
import spotpaging.SpotEventHandler
import ticket.TicketMapper
import ticket.TicketNoticeData
import ticket.TicketType
import time.GetRemainingTimeUseCase
import usecase.PurchaseEligibility
import usecase.SendKarteEventUseCase
import usecase.TakeNoticeOtokuniOdekakeAbTestState
import wrapper.WrapperData

/**
 * takeNoticeOtokuniOdekakeAbTestState is not kept as a property; it is only read once to build
 * abTestStateFlow during construction.
 */
class BrivoZoViewModel(
    private val memoRepository: MemoRepository,
    private val bffRepository: BffRepository,
    private val myStationRepository: MyStationRepository,
    private val contentsRepository: ContentsRepository,
    private val brileRexRepository: TicketUseCase,
    private val areaRepository: AreaRepository,
    private val ticketRepository: TicketRepository,
    private val visitRepository: VisitRepository,
    private val inAppReviewRepository: InAppReviewRepository,
    private val sendKarteEventOnItemViewAttachedUseCase: SendKarteEventUseCase,
    private val inUseTicketInfoUseCase: InUseTicketInfoUseCase,
    takeNoticeOtokuniOdekakeAbTestState: TakeNoticeOtokuniOdekakeAbTestState,
    private val myStationInvitationABTestUseCase: SpotCountLoader,
    private val getRemainingTimeUseCase: GetRemainingTimeUseCase,
) : ViewModel() {

    companion object

    /**
     * Pairs the cards built for each registered station with the last reload error, so both reach
     * the UI together in one emission.
     */
    data class MyStationUi(
        val myStationCard: List<RouteStop>,
        val exception: Exception?
    )

    // --- ビュー状態 ---
    // 表示に使う共通状態を1つに集約
    private val _uiState: MutableStateFlow<SpotUiState> = MutableStateFlow(
        SpotUiState(
            noticeState = NoticeState(onNoticeClick = ::showNotice),
            onMyTicketClick = ::onMyTicketTapped,
            onUsedTicketClick = ::onTicketCardTapped
        )
    )
    /**
     * The notice, my-ticket and used-ticket callbacks in the initial state are bound to this
     * instance, so screen taps come back into showNotice, onMyTicketTapped and onTicketCardTapped.
     */
    val uiState: StateFlow<SpotUiState> = _uiState.asStateFlow()

    // 画面復帰用のスクロール位置などの保存
    val savedStateMap: MutableLiveData<HashMap<String, Parcelable>?> = MutableLiveData(null)
    /**
     * Set to true by showLoading; while true, showInviteFlow and showRegistrationFlow are both
     * false. No code here sets it back to false.
     */
    private val loadingFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val abTestStateFlow: Flow<PurchaseEligibility?> = takeNoticeOtokuniOdekakeAbTestState.observe()
    /**
     * True only when eligibility is QUALIFY, nothing is loading and this is not the first launch;
     * any other eligibility, including null, gives false. Eager sharing means the value is
     * readable at once, starting at false.
     */
    val showInviteFlow: StateFlow<Boolean> = abTestStateFlow.combine(
        loadingFlag
    ) { s, loading ->
        when (s) {
            PurchaseEligibility.QUALIFY -> !loading && !visitRepository.isFirstLaunch()
            else -> false
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Follows the same rule as showInviteFlow but without the first-launch check, so it can be
     * true on the very first launch.
     */
    val showRegistrationFlow: StateFlow<Boolean> = abTestStateFlow
        .combine(loadingFlag) { type, loading ->
            when (type) {
                PurchaseEligibility.QUALIFY -> !loading
                else -> false
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

    val noticeDisplayFlow = MutableLiveData<Boolean?>(null)
    val positionState = MutableLiveData(0)

    // アンケート
    private val enqueteChannel = MutableSharedFlow<ContentsList?>(1)
    /**
     * The channel replays its last value to new collectors. Because of that, resetContents emits
     * null so that a survey already shown is not replayed later.
     */
    val contentsFlow: SharedFlow<ContentsList?> = enqueteChannel.asSharedFlow()

    // MyStation
    val myStationLoadingFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Holds a snapshot list of the repository's stations; loadOperationInfoMap and
     * buildMyStationCardsNow read its current value directly.
     */
    private val myStationCards: StateFlow<List<MyStationItem>> =
        myStationRepository.myStations.map { stations ->
            stations.toList()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    private val exceptionFlow: MutableStateFlow<Exception?> = MutableStateFlow(null)
    private val selectedPosition: MutableStateFlow<Int> = MutableStateFlow(0)
    val positionFlow: StateFlow<Int> = selectedPosition.asStateFlow()
    // MyStation 列車情報
    private val operationInfoMap: MutableStateFlow<Map<String, TrainOperationInfo>> =
        MutableStateFlow(emptyMap())

    /**
     * Builds one RouteStop per station, looked up by station id in the operation map. A station
     * with no loaded info gets null; for example, if only station A has info, B's card is built
     * with null.
     */
    private val myStationUiState: StateFlow<MyStationUi> = combine(
        myStationCards,
        operationInfoMap,
        exceptionFlow
    ) { cards, operations, exc ->
        MyStationUi(cards.map { RouteStop(it, operations[it.myStation.id]) }, exc)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MyStationUi(emptyList(), null))

    /**
     * The launch count is incremented before it is compared with 2 in the same coroutine, so the
     * tracking event fires during the second launch itself. The observers are started right away
     * and do not wait for that coroutine.
     */
    init {
        viewModelScope.launch {
            visitRepository.incrementLaunchCount()
            loadStationsIfEmpty()
            if (visitRepository.getLaunchCount() == 2) EventTracker.log(
                TrackingEvent.VIEW_APP_ODEKAKE_TOP_SECOND_LAUNCH, null
            )
        }
        startObservers()
    }
    /**
     * Cards and error are written only when myStationState is already SuccessState; in any other
     * state they are dropped until a later emission.
     */
    private fun emitMyStationCards(cards: List<RouteStop>, exception: Exception?) {
        viewModelScope.launch {
            val state = _uiState.value.myStationState
            if (state is MyStationState.SuccessState) {
                _uiState.update {
                    it.copy(myStationState = state.copy(cards = cards, exception = exception))
                }
            }
        }
    }

    /**
     * Finds the first operation departing after now and, if that one is not expired, returns it
     * and at most two that follow. For example, with departures 10:00, 10:05, 10:10, 10:15, 10:20
     * in order and now at 10:03, the result is 10:05, 10:10, 10:15. It returns an empty list when
     * nothing departs later.
     */
    private fun filterUpcomingOperations(operations: List<MyStationOperation>): List<MyStationOperation> {
        val now = OffsetDateTime.now()
        val index = operations.indexOfFirst { now < it.departureTime }
        return mutableListOf<MyStationOperation>().apply {
            if (index > -1) {
                val op = operations[index]
                if (!op.isExpired(now)) {
                    // リスト末尾 が見つかった場合でも空配列とせず　出せるものは出す
                    addAll(operations.subList(index, operations.size).take(3))
                }
            }
        }
    }

    /**
     * Only the first MAINTENANCE entry is checked. If it is unread it wins; if it is read or
     * missing, the first CAMPAIGN entry is tried the same way. Null title and URL become empty
     * strings, and the result is null when neither entry qualifies.
     */
    private fun pickNotice(noticeList: List<SpotSummary>): NoticeUiModel? =
        noticeList.firstOrNull { it.noticeType == NoticeType.MAINTENANCE.code() }?.let {
            if (!it.readStatus) {
                NoticeUiModel(
                    it.noticeId,
                    it.title ?: "",
                    it.noticeUrl ?: "",
                    false,
                    NoticeType.MAINTENANCE
                )
            } else {
                null
            }
        } ?: noticeList.firstOrNull { it.noticeType == NoticeType.CAMPAIGN.code() }?.let {
            if (!it.readStatus) {
                NoticeUiModel(
                    it.noticeId,
                    it.title ?: "",
                    it.noticeUrl ?: "",
                    false,
                    NoticeType.CAMPAIGN
                )
            } else {
                null
            }
        }

    /**
     * Returns an empty string for no operations; otherwise it formats the remaining time until the
     * first entry's departure.
     */
    private fun formatNextOperationTime(operations: List<MyStationOperation>): String =
        if (operations.isEmpty()) ""
        else getRemainingTimeUseCase.format(operations.first().departureTime)

    /**
     * The area list is fetched only when the cached list is empty, so repeat launches reuse the
     * loaded areas.
     */
    private fun loadStationsIfEmpty() {
        viewModelScope.launch { if (areaRepository.areaList.value.isEmpty()) areaRepository.fetchAreas() }
    }

    private fun trackPersonalizeWebView(personalizeWebViewInfo: List<MyrouteEntry>) {
        viewModelScope.launch {
            personalizeWebViewInfo.clearHashIds()
        }
    }

    /**
     * The notice is replaced only when a list is present and the flag is exactly true. With a null
     * or false flag, the notice already in state stays as it is.
     */
    private fun showNotices(noticeList: List<SpotSummary>?, noticeDisplayFlag: Boolean?) {
        viewModelScope.launch {
            if (noticeList != null && noticeDisplayFlag == true) {
                _uiState.update { it.copyState(notice = pickNotice(noticeList)) }
            }
        }
    }

    /**
     * Only the first entry's memoInfo is saved; the other entries are ignored.
     */
    private fun handlePersonalInfo(personalInfoList: List<TicketInfo>?) {
        viewModelScope.launch {
            val memoInfo = personalInfoList?.firstOrNull()?.memoInfo
            if (memoInfo != null) memoRepository.saveMemos(memoInfo)
        }
    }

    private fun handleTicketNotice(ticketNotice: TicketNoticeData?) {
        viewModelScope.launch {
            if (ticketNotice != null) ticketRepository.saveTicketNotice(ticketNotice)
        }
    }

    /**
     * A refresh request only invalidates the paging source and ignores data. Otherwise the page's
     * memos, ticket notice and notices are handled before the ad and web-view steps.
     */
    private fun handlePagingResult(
        pagingSource: SpotEventHandler,
        shouldRefresh: Boolean,
        data: SpotPageData?,
    ) {
        if (shouldRefresh) viewModelScope.launch { pagingSource.invalidate() }
        else {
            handlePersonalInfo(data?.personalInfoList)
            handleTicketNotice(data?.ticketNotice)
            showNotices(data?.noticeList, data?.noticeDisplayFlag)

            // 先頭から3つまでの広告セクションに広告ユニットを割り当てる
            val adUnitId1 = "YOUR_ADMOB_AD_UNIT_ID_1"
            val adUnitId2 = "YOUR_ADMOB_AD_UNIT_ID_2"
            val adUnitId3 = "YOUR_ADMOB_AD_UNIT_ID_3"
            var i1 = 0
            // i1 is incremented only for AdMob sections, because && short-circuits. For example,
            // in sections [ad, plain, ad, ad, ad], the 1st gets unit 1, the 3rd unit 2 and the 4th
            // unit 3; the 5th pushes i1 to 4 and gets none. trackPersonalizeWebView runs for every
            // section.
            data?.sectionManageInfoList?.forEach {
                // 広告セクションの処理
                if (it.isAdmob && ++i1 < 4) when (i1) {
                    1 -> it.setAdMobData(AdMobData(adUnitId1))
                    2 -> it.setAdMobData(AdMobData(adUnitId2))
                    3 -> it.setAdMobData(AdMobData(adUnitId3))
                }
                trackPersonalizeWebView(it.personalizeWebViewInfo)
            }
        }
    }

    /**
     * Refetches the notice list and re-picks a notice unless the notice area is hidden, in which
     * case it clears the notice.
     */
    private fun updateMyStationState() {
        viewModelScope.launch {
            val noticeList = brileRexRepository.getNoticeList("4,13")
            if (!_uiState.value.noticeState.isHidden) {
                _uiState.update {
                    it.copyState(notice = pickNotice(noticeList))
                }
            } else {
                _uiState.update {
                    it.copyState(notice = null)
                }
            }
        }
    }

    /**
     * Four child coroutines collect until viewModelScope is cancelled. Each writes only its own
     * field of the UI state.
     */
    private fun startObservers() {
        viewModelScope.launch {
            launch {
                inUseTicketInfoUseCase.observe().collect { info ->
                    _uiState.update { it.copy(inUseTicketInfo = info) }
                }
            }
            launch {
                myStationInvitationABTestUseCase.observe().collect { count ->
                    _uiState.update { it.copy(spotCount = count) }
                }
            }
            launch {
                myStationUiState.collect { emitMyStationCards(it.myStationCard, it.exception) }
            }
            launch {
                myStationLoadingFlag.collect { loading ->
                    _uiState.update { it.copy(isMyStationLoading = loading) }
                }
            }
        }
    }

    /**
     * When several tickets are shown, the tap only dismisses. A single in-use ticket needs at
     * least one used-ticket entry, a non-empty key and a typeDetail; then its type picks the
     * action, and other types do nothing.
     */
    private fun onTicketCardTapped() {
        if (uiState.value.myTicketState.isMultiple) {
            _uiState.update { it.copy(action = SpotAction.Dismiss) }
            return
        }

        val data = ticketRepository.inUseTicket.value
        if (data != null && data.usedTicketInfo.firstOrNull() != null) {
            val keys = data.ticketKey
            if (keys.isNullOrEmpty() || data.typeDetail == null) return

            when (TicketType.from(data.type)) {
                TicketType.TICKET -> {
                    val action =
                        SpotAction.TicketAction(
                            data.qrKind,
                            TicketMapper.toArgs(data)
                        )
                    _uiState.update {
                        it.copy(action = action)
                    }
                }

                TicketType.CATALOG ->
                    _uiState.update {
                        it.copy(
                            action =
                                SpotAction.CatalogAction(
                                    TicketMapper.toArgs(
                                        data
                                    )
                                )
                        )
                    }

                TicketType.COMMUTER_PASS ->
                    _uiState.update {
                        it.copy(
                            action =
                                SpotAction.GaldeBexAction(
                                    TicketMapper.toArgs(
                                        data
                                    )
                                )
                        )
                    }

                else -> Unit
            }
        }
    }

    /** マイ駅登録の招待導線を非表示にする */
    private fun hideInvitationRegistration() {
        AppStateHelper.markInvitationHidden()
        _uiState.update {
            it.copy(
                myStationState = (it.myStationState as MyStationState.Empty).copy(isInvitationVisible = false)
            )
        }

        AnalyticsLogger.log("tap_hidden_mystation_registration_invitation", mapOf())
    }

    /**
     * Sets Dismiss and logs the tap from one coroutine, so the log entry comes after the state
     * change.
     */
    private fun onMyTicketTapped() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    action = SpotAction.Dismiss
                )
            }
            AnalyticsLogger.log("tap_myticket", mapOf())
        }
    }

    /**
     * The direction is logged as null when no operation is given; isExpanded maps to "open" or
     * "close".
     */
    private fun logAccordionTap(
        station: StationInfo,
        operation: MyStationOperation?,
        isExpanded: Boolean
    ) {
        AnalyticsLogger.log(
            "tap_odekake_top_mystation_accordion",
            mapOf(
                "title" to station.title,
                "ID" to station.id,
                "line_name" to station.lineName,
                "direction" to operation?.direction,
                "accordion_transition_to" to if (isExpanded) "open" else "close"
            )
        )
    }

    /**
     * On a successful mark-as-read, the notice is hidden first, so the following
     * updateMyStationState finds isHidden true and clears the notice. The NoticeAction is set
     * whether or not marking succeeded.
     */
    private fun showNotice(notice: NoticeUiModel) {
        viewModelScope.launch {
            if (brileRexRepository.markAsRead(listOf(notice.id))) {
                _uiState.update {
                    it.copyState(isHidden = true)
                }
                brileRexRepository.fetchNoticeList("4,13")
                updateMyStationState()
            }

            _uiState.update {
                it.copy(
                    action = SpotAction.NoticeAction(
                        notice
                    )
                )
            }
        }
    }

    /**
     * Fetches info one station at a time and only for stations that have operation info turned on.
     * The `+` merge keeps entries for other ids and replaces fetched ones. Any failure propagates
     * to reloadMyStation.
     */
    private suspend fun loadOperationInfoMap() {
        val map =
            myStationCards.value.mapNotNull { card ->
                if (card.setting.isOperationInfoEnabled) {
                    card.myStation.id to
                            myStationRepository.getTrainOperationInfo(
                                card.myStation.id
                            )
                } else {
                    null
                }
            }.toMap()
        operationInfoMap.update { it + map }
    }

    /**
     * selectedPosition is always updated. The UI state changes only when it is SuccessState and
     * the index actually differs, which avoids needless emissions.
     */
    fun selectOperation(pos: Int) {
        selectedPosition.value = pos
        val state = _uiState.value.myStationState as? MyStationState.SuccessState
        if (state != null && state.selectedOperationIndex != pos) {
            _uiState.update {
                it.copy(
                    myStationState = state.copy(selectedOperationIndex = pos)
                )
            }
        }
    }
    fun setSelectedPosition(position: Int) {
        positionState.p(position)
    }

    fun setNoticeDisplayFlag(value: Boolean) {
        noticeDisplayFlow.p(value)
    }

    /**
     * Updates the campaign visibility from a coroutine, so the change shows up in uiState a little
     * after the call.
     */
    fun setCampaignVisible(isVisible: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(campaignVisible = isVisible) }
        }
    }

    /** 位置情報利用の導線のダイアログを表示するかを返す */
    fun shouldShowLocationPermissionDialog(): Boolean {
        // True only on launch count exactly 2 and only if location permission is missing and the
        // dialog has not been shown yet.
        val result =
            visitRepository.getLaunchCount() == 2 && !FeatureFlags.hasLocationPermission() &&
                    !PassArgs.isLocationDialogShown()
        Logger.i("#showLocationPermissionRequestDialog return : $result")
        return result
    }

    fun setOnboardingDismissed() {
        visitRepository.setOnboardingDismissed(true)
    }

    fun setReviewPromptDismissed() {
        visitRepository.setReviewPromptDismissed(true)
    }

    fun requestInAppReview() {
        inAppReviewRepository.requestReview()
    }

    /**
     * The flag is emitted from a coroutine, and the observer started in startObservers copies it
     * into isMyStationLoading.
     */
    fun setMyStationLoading(isLoading: Boolean) {
        viewModelScope.launch { myStationLoadingFlag.emit(isLoading) }
    }

    fun clearDialogState() {
        viewModelScope.launch {
            _uiState.update { it.copy(action = SpotAction.Clear) }
        }
    }

    fun resetContents() {
        viewModelScope.launch { enqueteChannel.emit(null) }
    }

    fun showLoading() {
        viewModelScope.launch { loadingFlag.emit(true) }
    }

    fun isFirstLaunch(): Boolean = visitRepository.isFirstLaunch()

    fun hasLaunchedBefore(): Boolean = visitRepository.hasLaunchedBefore()

    /**
     * Memos are saved whenever personal info exists, even when empty; only a non-empty memo list
     * sets the PassArgs flag.
     */
    fun loadPersonalInfoAndNotice() {
        viewModelScope.launch {
            val list = bffRepository.getBrivoZo(1, 1)
            if (list.personalInfoList.isNotEmpty()) {
                val memoInfo = list.personalInfoList.first().memoInfo
                if (memoInfo.isNotEmpty()) PassArgs.setFlag(true)
                memoRepository.saveMemos(memoInfo)
            }
            val ticketNotice = list.ticketNotice
            if (ticketNotice != null)
                ticketRepository.saveTicketNotice(ticketNotice)
        }
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a screen collecting again gets the cached
     * pages rather than a fresh load.
     */
    fun getSpotPagingFlow(): Flow<PagingData<SectionManageInfo>> =
        bffRepository.getBrivoZoPagingFlow { pagingSource, shouldRefresh, data ->
            handlePagingResult(pagingSource, shouldRefresh, data)
        }.cachedIn(viewModelScope)

    fun refreshNotices() {
        viewModelScope.launch { brileRexRepository.fetchNoticeList("4,13") }
    }

    fun onMyTicketTappedWrapper(wrapper: WrapperData) {
        sendKarteEventOnItemViewAttachedUseCase.execute(wrapper)
    }

    /**
     * Refresh first, then load operation info from the current station snapshot; the stored error
     * is cleared only if both succeed. ActionRequiredApiException is rethrown and not stored,
     * while any other exception goes to exceptionFlow and reaches the cards through
     * myStationUiState.
     */
    fun reloadMyStation() {
        viewModelScope.launch {
            try {
                myStationRepository.refreshMyStations()
                loadOperationInfoMap()
                exceptionFlow.value = null
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: Exception) {
                exceptionFlow.emit(e)
            }
        }
    }

    /**
     * Builds cards straight from the current snapshots instead of waiting for the combined flow.
     * It sets invitationVisible only in SuccessState and then hands the cards to
     * emitMyStationCards, which applies them in a further coroutine.
     */
    fun buildMyStationCardsNow() {
        viewModelScope.launch {
            val cards = myStationCards.value.map {
                RouteStop(it, operationInfoMap.value[it.myStation.id])
            }
            val state = _uiState.value.myStationState as? MyStationState.SuccessState
            if (state != null) {
                _uiState.update {
                    it.copy(
                        myStationState = state.copy(invitationVisible = true)
                    )
                }
            }
            emitMyStationCards(cards, exceptionFlow.value)
        }
    }

    /** アプリ評価プロンプトの表示判定 */
    fun shouldShowRatingPrompt(): Boolean {
        // Every condition must hold: the Japanese locale, not yet reviewed, the condition met, and
        // a prompt count below 2, so the prompt is allowed only while the count is 0 or 1.
        return inAppReviewRepository.isReviewEnabled() &&
                AppLocale.current().languageCode == Locale.JAPANESE.language &&
                !inAppReviewRepository.isReviewed() && inAppReviewRepository.isReviewConditionMet() &&
                inAppReviewRepository.getReviewPromptCount() < 2
    }

    /** キャンペーン表示の判定 */
    fun shouldShowMyStationCampaign(): Boolean {
        // True only while the campaign is active, not yet shown and aimed at this user.
        return (inAppReviewRepository.isCampaignActive() &&
                !inAppReviewRepository.isCampaignShown())
                && inAppReviewRepository.isCampaignTarget()
    }

    /**
     * This also calls shouldShowLocationPermissionDialog, which logs its result, so the survey is
     * skipped on a launch that would show the location dialog. A null result emits nothing and
     * leaves the replayed value unchanged. Only ActionRequiredApiException is caught here.
     */
    fun showEnqueteIfNeeded() {
        // アンケート表示条件を満たしている場合のみ取得・表示
        if (!inAppReviewRepository.isCampaignActive() && !shouldShowLocationPermissionDialog() &&
            AppStateHelper.isEnqueteTarget() &&
            visitRepository.isEnqueteVisitConditionMet() && AppLocale.current()
                .languageCode in EnqueteDialog.supportedLanguages
        ) {
            viewModelScope.launch {
                try {
                    val contentList = contentsRepository.getEnquete()
                    Logger.i("#init : enquete=$contentList")
                    if (contentList != null)
                        enqueteChannel.emit(contentList)
                } catch (e: ActionRequiredApiException) {
                    Logger.e(e)
                }
            }
        }
    }
}
