/*
 * Backs the home screen by gathering saved stations, tickets, notices and preference flags from
 * the injected repositories into StateFlows and LiveData that the screen observes, and by exposing
 * the screen's actions. The init blocks start long-lived collectors in viewModelScope. A change to
 * the station list reloads train operation info into myStationFlow, and each station or
 * operation-info change reports the list and rebuilds the station cards through
 * MyStationSuspendLambda. uiState is screen state shared by several collectors and click handlers,
 * each of which changes only its own fields through copy. Popup decisions read shared-preference
 * flags at call time instead of through flows.
 */
package app.contents.viewmodel

import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import campaign.CampaignRepository
import app.prefs.AppPrefs
import app.auth.AccountTypeStore
import app.auth.ContentsRepository
import app.auth.NoticeRepository
import invitation.MyStationInvitationUseCase
import javax.inject.Inject
import app.shared.NoticeUiModel
import zallato.`fun`.myroute.view.fragment.spot.EnqueteDialog
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.content.LocationHelper
import logging.Logger
import zallato.`fun`.myroute.data.repository.InAppReviewRepository
import repository.MemoRepository
import app.ticket8.MyRouteAgreementRepository
import app.repository.MyStationRepository
import app.ticket8.RegionAreaManager
import app.ticket8.RouteRepository
import app.ticket8.TicketRepository
import app.goout.ui.BrivoZoUiState
import app.goout.ui.SuccessBrivoZoState
import app.ticket.domain.TicketType
import app.ticket6.ResourceHolder
import facilitymap.RemainingTimeFormatter
import brivozo.BrivoZoNoticeModel
import app.banner.Notice
import tracking.SearchShopsUseCase
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList

/**
 * takeNoticeOtokuniOdekakeAbTestState is a plain constructor parameter, not a property: the first
 * init block invokes it once and does not keep it.
 */
class HomeViewModel @Inject constructor(
    internal val memoRepository: MemoRepository,
    internal val bffRepository: RouteRepository,
    internal val myStationRepository: MyStationRepository,
    internal val contentsRepository: ContentsRepository,
    internal val brileRexRepository: NoticeRepository,
    internal val areaRepository: RegionAreaManager,
    internal val ticketRepository: TicketRepository,
    internal val visitRepository: MyRouteAgreementRepository,
    private val inAppReviewRepository: InAppReviewRepository,
    private val accountTypeRepository: AccountTypeStore,
    internal val sendKarteEventOnItemViewAttachedUseCase: SearchShopsUseCase,
    internal val inUseTicketInfoUseCase: ResourceHolder,
    takeNoticeOtokuniOdekakeAbTestState: CampaignRepository,
    private val myStationInvitationABTestUseCase: MyStationInvitationUseCase,
    private val getRemainingTimeUseCase: RemainingTimeFormatter,
) : ViewModel() {

    /**
     * The click callbacks are bound as method references, so every copy of the state carries them.
     * A notice click with a null notice does nothing, and a non-null notice is marked read through
     * brileRexRepository.
     */
    internal val uiState = MutableStateFlow(
        BrivoZoUiState(
            noticeModel = BrivoZoNoticeModel(noticeClicked = { notice -> notice?.let(::postMaintenanceNotice) }),
            onMyTicketClick = ::onMyTicketClick,
            onInUseTicketClick = ::onClickUsedTicket,
        ),
    )
    val uiStateFlow: StateFlow<BrivoZoUiState> = uiState.asStateFlow()

    /**
     * Starts as null, so an observer can tell that nothing has been posted yet.
     */
    private val popupEvent = MutableLiveData<Unit?>(null)
    fun getPopupEvent() = popupEvent

    val popupVisible = MutableStateFlow(false)
    /**
     * Writing popupVisible re-evaluates both areaStateFlow and ticketStateFlow once they have
     * subscribers.
     */
    fun setEnqueteVisibility(visible: Boolean) {
        viewModelScope.launch {
            popupVisible.value = visible
        }
    }

    /**
     * areaStateFlow and ticketStateFlow are assigned in the init block below, which must stay
     * after popupVisible. Kotlin runs property initializers and init blocks in declaration order,
     * so moving popupVisible lower would hand combine a null flow.
     */
    val areaStateFlow: StateFlow<Boolean>

    val ticketStateFlow: StateFlow<Boolean>

    init {
        // Both flows are derived from the same A/B test state combined with the popup visibility
        val noticeTargetFlow = takeNoticeOtokuniOdekakeAbTestState()
        // While the popup is hidden, exactly one flag is true; while it is shown, both are false.
        // For example, isTarget=true with isVisible=false gives area true and ticket false. Both
        // flows start as false and, because they are shared Lazily, begin collecting only at their
        // first subscriber.
        areaStateFlow = combine(noticeTargetFlow, popupVisible) { isTarget, isVisible -> isTarget && !isVisible }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)
        ticketStateFlow = combine(noticeTargetFlow, popupVisible) { isTarget, isVisible -> !isTarget && !isVisible }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)
    }

    private val loadingEvent = MutableLiveData<Boolean?>(null)
    private val visitCountEvent = MutableLiveData(0)
    fun getVisitCountEvent() = visitCountEvent

    /**
     * An event that checkEnquete sends before the collector subscribes waits for it, and is
     * received once: a later resubscription does not receive it again.
     */
    private val event = Channel<Unit>(Channel.CONFLATED)
    val eventFlow = event.receiveAsFlow()

    /**
     * Within this class it is only ever set to true, by onMyTicketClick.
     */
    private val isTicketRequested = MutableStateFlow(false)

    /** The enquete contents that MyStationLoadLambda kind 4 loads for the fragment's collector; kind 0 clears them. */
    internal val memoEvent = MutableSharedFlow<ContentsList?>(replay = 1)

    internal val isRefreshRequested = MutableStateFlow(false)

    /**
     * A null station list becomes an empty list, so collectors never see null. The flow starts
     * empty and begins observing the repository at its first subscriber.
     */
    val myStationStateFlow = myStationRepository.observeStations()
        .map { it.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * A null value means no error; the value feeds homeStateFlow.
     */
    internal val errorFlow = MutableStateFlow<Exception?>(null)

    val noticeCountFlow = MutableStateFlow(0)

    /**
     * A read-only view for observers; writes go through noticeCountFlow.
     */
    val noticeCountStateFlow = noticeCountFlow.asStateFlow()

    /**
     * Maps a station link id to the operation info fetched for it. loadTicketPairs only adds or
     * overwrites keys, so the ids of stations that left the list keep their last entry.
     */
    val myStationFlow = MutableStateFlow<Map<String, Any?>>(emptyMap())

    /**
     * myStationFlow's value is ignored here (the station state compares equal across operation-info
     * updates, so the cards' collector combines myStationFlow itself).
     */
    val homeStateFlow = combine(myStationStateFlow, myStationFlow, errorFlow) { stations, _, error ->
        MyStationState(stations, error)
    }.stateIn(viewModelScope, SharingStarted.Lazily, MyStationState(emptyList(), null))

    /**
     * Runs after all the properties above are set, since its collectors read myStationStateFlow,
     * homeStateFlow and uiState.
     */
    init {
        // The outing top's visit count and the area list (MyStationSuspendLambda kind 0).
        viewModelScope.launch { MyStationSuspendLambda(this@HomeViewModel, 0)(this) }
        viewModelScope.launch {
            // Each new station list, including the initial empty one, reloads operation info. An
            // empty list yields no pairs and leaves myStationFlow unchanged.
            myStationStateFlow.collect {
                loadTicketPairs()
            }
        }
        viewModelScope.launch {
            launch {
                inUseTicketInfoUseCase.createStateFlow().collect { info ->
                    uiState.update { it.copy(ticketInUseState = info) }
                }
            }
            launch {
                // The station state is a StateFlow, which drops an equal state: the cards also follow each
                // operation-info update.
                combine(homeStateFlow, myStationFlow) { state, _ -> state }.collect { (stations, error) ->
                    viewModelScope.launch {
                        // The report runs in its own coroutine, so a slow report does not hold
                        // back rebuilding the cards below.
                        sendKarteEventOnItemViewAttachedUseCase(stations, error)
                    }
                    // The station cards of the new list (MyStationSuspendLambda's card kind).
                    MyStationSuspendLambda(this@HomeViewModel, 3)(this)
                }
            }
            launch {
                ticketRepository.ticketStateFlow.collect { ticket ->
                    uiState.update {
                        // A null ticket state counts as zero, so the alert shows only when at
                        // least one imminent-invalidity ticket is reported: a size of 2 gives
                        // true, and null gives false.
                        it.copy(showTicketExpiringAlert = (ticket?.imminentInvalidityTicketSize ?: 0) > 0)
                    }
                }
            }
            launch {
                // Each notice list replaces the banner's notice with the findUnreadNotice result;
                // a null result clears the banner.
                brileRexRepository.notices.collect { notices ->
                    uiState.update { it.copy(noticeModel = it.noticeModel.copy(notice = findUnreadNotice(notices))) }
                }
            }
        }
    }

    private fun postMaintenanceNotice(notice: NoticeUiModel) {
        viewModelScope.launch {
            brileRexRepository.markAsRead(notice.id)
        }
    }

    private fun onMyTicketClick() {
        // The flag is set before the launch, so the coroutine started below already sees it as
        // true.
        isTicketRequested.value = true
        viewModelScope.launch { MyStationSuspendLambda(this@HomeViewModel, 2)(this) }
    }

    /** The station panel's expand button (SuccessBrivoZoState.onExpandClick): all saved stations, or the first. */
    internal fun toggleStationsExpanded() {
        // Flips isExpanded only when the station state is SuccessBrivoZoState; any other state is
        // returned unchanged.
        uiState.update { state ->
            (state.myStationState as? SuccessBrivoZoState)?.let { state.copy(myStationState = it.copy(isExpanded = !it.isExpanded)) } ?: state
        }
    }

    private fun onClickUsedTicket() {
        refreshTickets()
    }

    /**
     * Fire-and-forget: the caller gets no result back and has to watch the flows for changes.
     */
    fun refreshTickets() {
        viewModelScope.launch {
            ticketRepository.refresh()
        }
    }

    fun reloadHome() {
        viewModelScope.launch {
            contentsRepository.fetchContents()
        }
    }

    /** The push settings the server holds, kept in the preferences (after the notification permission's answer). */
    fun refreshPushSetting() {
        viewModelScope.launch {
            brileRexRepository.fetchNotificationSettings()
        }
    }

    fun syncMemo() {
        viewModelScope.launch {
            memoRepository.sync()
        }
    }

    fun getLoadingEvent() = loadingEvent

    /**
     * The two coroutines are independent, so the notices may load before or after the operation
     * info.
     */
    fun loadInitialData() {
        viewModelScope.launch {
            loadTicketPairs()
        }
        // The home's notices (MyStationLoadLambda kind 3), which the header's banner shows.
        viewModelScope.launch { MyStationLoadLambda(this@HomeViewModel, 3)(null) }
    }

    fun setLoadingDone() {
        // Moves loadingEvent from its initial null to true; nothing here sets it back.
        loadingEvent.value = true
    }

    /**
     * Reads a snapshot of the station list and fetches one qualifying station at a time, waiting
     * for each call in turn. It then merges the results with map plus, where a new value replaces
     * the old one for the same id. For example, {A: x} merged with pairs {A: y, B: z} gives {A: y,
     * B: z}.
     */
    internal suspend fun loadTicketPairs() {
        // Operation info is fetched only for stations whose type code is "10"
        val pairs = myStationStateFlow.value.mapNotNull {
            if (it.station.trsType == "10") {
                val code = it.link.id
                code to myStationRepository.fetchTrainOperation(code)
            } else {
                null
            }
        }.toMap()
        myStationFlow.update {
            it + pairs
        }
    }

    private fun Notice.isReleasedNotice(): Boolean {
        // A notice counts as released while its readStatus is false.
        return !readStatus
    }

    /**
     * お知らせ モデルを抽出処理
     * @param list List<Notice>
     * @return NoticeUiModel?
     */
    internal fun findUnreadNotice(list: List<Notice>): NoticeUiModel? {
        // Only the first notice of each type is examined. If the first maintenance notice is
        // already read, a later unread maintenance notice is not shown, and the campaign check
        // runs instead. Maintenance wins when both are unread, and a missing title or URL becomes
        // an empty string.
        val maintenance = list.firstOrNull { it.noticeType == TicketType.MAINTENANCE.getCode() }
        val campaign = list.firstOrNull { it.noticeType == TicketType.CAMPAIGN.getCode() }
        return when {
            maintenance != null && maintenance.isReleasedNotice() -> NoticeUiModel(
                maintenance.noticeId,
                maintenance.title.orEmpty(), maintenance.noticeUrl.orEmpty(),
                type = TicketType.MAINTENANCE,
            )
            campaign != null && campaign.isReleasedNotice() -> NoticeUiModel(
                campaign.noticeId,
                campaign.title.orEmpty(), campaign.noticeUrl.orEmpty(),
                type = TicketType.CAMPAIGN,
            )
            else -> null
        }
    }

    /**
     * 外出ポップアップ 表示処理
     * @return Boolean
     */
    fun shouldShowOutingPopup(): Boolean {
        // All three conditions must hold: the visit information equals 2, location permission is
        // not granted, and the map permission popup flag was never saved as true. A missing flag
        // counts as false.
        val shouldShow = visitRepository.getMyVisitInformation() == 2 &&
                !LocationHelper.hasLocationPermission() && !AppPrefs.sharedPreferences.getBoolean("IS_MAP_LOCATION_PERMISSION_POPUP_DISPLAY", false)
        Logger.instance.D()
        return shouldShow
    }

    fun checkEnquete() {
        // load() runs on every call, before any of the checks that may return early.
        accountTypeRepository.load()
        // The enquete is skipped when the in-app review flag is set, and also when the outing
        // popup would show, so at most one of them is offered per call.
        if (!inAppReviewRepository.prefs.getBoolean("show_in_app_review", false)) {
            if (shouldShowOutingPopup()) return
            // Fires on visit counts divisible by 20: 20 and 40 pass, 21 does not, and a count of 0
            // also passes. The event is sent only when the current language is in
            // EnqueteDialog.supportedLanguages.
            if (AppPrefs.isLoggedIn() && visitRepository.getMyVisitCount() % 20 == 0) {
                if (EnqueteDialog.supportedLanguages.contains(Locale.current.language)) {
                    viewModelScope.launch {
                        // Sending on a conflated channel never suspends, and several sends made
                        // before a collector arrives merge into one event.
                        event.send(Unit)
                    }
                }
            }
        }
    }

    /**
     * Pop-out display processing
     * @return Boolean
     */
    internal fun shouldShowPopup(): Boolean {
        return inAppReviewRepository.prefs.run {
            val isShownPopup = getBoolean("popup_shown", false)
            val isJapanese = Locale.current.language == "ja"
            val isShowingPopup = getBoolean("showing_popup", false)
            val shouldShow = getBoolean("restart_show_popup", false)
            val countSkip = getInt("skip_count", 0)

            // All five conditions must hold. A skip_count below 2 means 0 or 1 skips, and the
            // language must be exactly ja.
            isShownPopup && isJapanese && !isShowingPopup && shouldShow && countSkip < 2
        }
    }

    fun shouldShowInAppReview(): Boolean {
        // True only when show_in_app_review and restart_show_in_app_ui are set and
        // showing_in_app_ui is not; missing keys read as false.
        return inAppReviewRepository.prefs.run {
            getBoolean("show_in_app_review", false) && !getBoolean(
                "showing_in_app_ui",
                false,
            ) && getBoolean("restart_show_in_app_ui", false)
        }
    }
}
