/*
 * Holds the state of the my-ticket screen and turns taps on its cards into screen actions. In
 * init, the repository's ticket state and an online flag are combined and pushed into
 * mutableUiState. Its OfflineState and TicketsAvailableState carry a dialog and a pending action,
 * which closeDialog and clearError reset. The build functions turn each ticket list into card data
 * with status and countdown text, and they wire each card's callbacks back to the handlers below.
 * Most handlers return early while clickEnabled is true, which fetchTermsOfUse sets during its
 * load; otherwise they route an action through sendUiEvent.
 */
package app.myticket.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.account.state.DebouncedClickView
import app.galdebex.CPUsage
import app.galdebex.GaldeBexApplication
import app.galdebex.GaldeBexPurchased
import app.route.search.TicketStateCollector
import app.coroutines.MyTicketStateCollector
import ticket.UsageInfo
import jp.co.toyota.myroute.R
import app.analytics2.KarteClient
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.PerfLogger
import app.prefs.AppPrefs
import app.ticket8.TicketRepository
import app.resources.ResourceProvider
import ticket.MyTicketState
import ticket.TicketCategory3 as TicketCategory
import ticket.TicketDateUtils
import app.ticket.nav.GoCPApplicationDetailScreen
import app.ticket.nav.GoCPUsingScreen
import app.ticket.nav.GoDocomoBikeReservationScreen
import app.ticket.nav.GoPriveLixScreen
import app.ticket.nav.GoStartUsingTicketScreen
import app.ticket.nav.GoTicketDetailScreen
import app.ticket.nav.GoTicketPurchaseDetailScreen
import app.ticket.nav.GoUsingTicketScreen
import app.ticket.nav.GoStartUsingCatalogTicketScreen
import app.ticket.nav.GoUsingCatalogTicketScreen
import ticket.PassType
import app.ticket.nav.SystemMaintenanceAlertDialog
import app.ticket.nav.TicketChangeDeviceScreen
import app.ticket.nav.TicketLoadState
import app.ticket.nav.MyTicketDocomoBikeSingleData
import app.ticket.nav.MyTicketSingleData
import app.ticket.nav.NoDialog
import app.ticket.nav.NoAction
import app.ticket.nav.OfflineDeviceChangingAlertDialog
import app.ticket.nav.OfflineState
import app.ticket.nav.TicketScreenAction
import app.ticket.nav.TicketScreenState
import app.ticket.nav.TicketsAvailableState
import tracking.EventTracker
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class MyTicketViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val resourceProvider: ResourceProvider,
    internal val karteClient: KarteClient
) : DebouncedClickView() {

    /**
     * Navigation arguments are read from the SavedStateHandle at construction. myTicketMode
     * decides the starting online flag and is also passed to the using, start-using and
     * commuter-pass screens.
     */
    val screenArgs: MyTicketFragmentArgs = MyTicketFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val dialogState = MutableStateFlow<Any?>(null)
    val dialog: StateFlow<Any?> = dialogState.asStateFlow()

    // true while tickets are shown online
    private val offlineFlow = MutableStateFlow(!AppPrefs.isOffline() && !screenArgs.myTicketMode.requiresUserAction)
    val cleanupHandler: StateFlow<Boolean> = offlineFlow.asStateFlow()
    /**
     * Starts in TicketLoadState. Only OfflineState and TicketsAvailableState carry a dialog and an
     * action, so every updater below leaves any other state as it is.
     */
    val mutableUiState: MutableStateFlow<TicketScreenState> = MutableStateFlow<TicketScreenState>(TicketLoadState)
    val uiState: StateFlow<TicketScreenState> = mutableUiState

    init {
        // The ticket list's state: TicketStateCollector's kind 1 builds it from the tickets and the online flag, and
        // MyTicketStateCollector's kind 18 puts it into mutableUiState.
        viewModelScope.launch {
            // combineTransform runs the transform again whenever the repository state or the
            // online flag emits, so either a reload or a refresh redraws the list. The collection
            // lives in viewModelScope and ends when the view model is cleared.
            combineTransform(ticketRepository.myTicketState, offlineFlow, TicketStateCollector(1, this@MyTicketViewModel))
                .collect(MyTicketStateCollector(this@MyTicketViewModel, 18))
        }
    }

    val liveEvent = MutableLiveData<Any?>(null)


    private suspend fun fetchTermsOfUse(cd: Int): TicketTermsOfUse? {
        // Setting the flag to true blocks the guarded click handlers, which return early on true,
        // so a second tap cannot start another load while the terms are fetched.
        setClickEnabled(true)
        val termsOfUse = ticketRepository.loadTermsOfUse(cd)
        // Clicks are allowed again once the load returns. A null result still reaches the caller,
        // which then opens nothing.
        setClickEnabled(false)
        return termsOfUse
    }

    /**
     * Returns true for a null state. Otherwise it returns true only when every list is empty and
     * no device change is in progress. Null commuter-pass lists count as empty, and a device
     * change alone makes the data non-empty.
     */
    fun isEmptyTicketData(myTicketState: MyTicketState?): Boolean {
        return if (myTicketState == null) true
        else
            myTicketState.run {
                usingTicketList.isEmpty() && purchasedReserveTicketList.isEmpty() && usingUsageInfoList.isEmpty() && reserveUsageInfoList.isEmpty() && !isDeviceChanging
                        && cpUsageList.orEmpty().isEmpty() && cpPurchasedList.orEmpty()
                    .isEmpty() && cpApplicationList.orEmpty().isEmpty()
            }
    }



    override fun handleClick(view: View) {
        // When coming from the coupon input screen, the back stack is popped to
        // ticketDetailFragment with inclusive false, so that detail screen stays and becomes
        // current. Otherwise the base class handles the click.
        if (screenArgs.isFromCouponInputFragment) {
            view.findNavController().popBackStack(R.id.ticketDetailFragment, false)
        } else {
            super.handleClick(view)
        }
    }

    fun closeDialog() {
        // Only the two states that hold a dialog are changed; in TicketLoadState the call does
        // nothing.
        mutableUiState.update { state ->
            when (state) {
                is OfflineState -> state.copy(dialog = NoDialog)
                is TicketsAvailableState -> state.copy(dialog = NoDialog)
                else -> state
            }
        }
    }

    /**
     * Null entries in the reserve list are skipped. Each remaining reservation becomes an
     * unused-ticket card whose validity text is the reservation time plus twenty minutes.
     */
    fun buildReserveItems(myTicketState: MyTicketState): ArrayList<MyTicketDocomoBikeSingleData> {
        val purchasedReserveViewModels = arrayListOf<MyTicketDocomoBikeSingleData>()
        myTicketState.reserveUsageInfoList.forEach { reservedInfo ->
            reservedInfo?.let { usageInfo ->
                val status = TicketDateUtils.formatter.format(
                    ZonedDateTime.parse(
                        usageInfo.reservedDatetime,
                        TicketDateUtils.formatter
                    ).plusMinutes(
                        20L
                    )
                )
                purchasedReserveViewModels.add(
                    MyTicketDocomoBikeSingleData(
                        ticketType = TicketCategory.UNUSED_TICKET,
                        docomoBikeData = usageInfo,
                        onClickDocomoTicket = ::onClickDocomoTicket,
                        bikeValidationDate = status
                    )
                )
            }
        }
        return purchasedReserveViewModels
    }

    fun refresh() {
        viewModelScope.launch {
            ticketRepository.refreshMyTicketState()
        }
    }

    /**
     * Null entries are skipped. Each purchased ticket becomes an unused-ticket card with status
     * text, an optional countdown, and its start-using, detail and purchase-detail callbacks.
     */
    fun buildPurchasedItems(myTicketState: MyTicketState): ArrayList<MyTicketSingleData> {
        val purchasedReserveViewModels = arrayListOf<MyTicketSingleData>()
        myTicketState.purchasedReserveTicketList.forEach { reservedInfo ->
            reservedInfo?.let { ticketInfo ->
                // 購入済み
                val statusText = getStatusText(ticketInfo)
                // Taking the current time once means the day, hour, minute and second counts are
                // all measured from the same instant.
                val nowTime = ZonedDateTime.now()
                val expireDate = TicketDateUtils.parseFirstDate(ticketInfo.expireDate)
                // ChronoUnit.between truncates toward zero, so 2 days 23 hours left gives 2 and a
                // countdown is shown, while 3 days or more gives no countdown text.
                val dayCount =
                    ChronoUnit.DAYS.between(nowTime, expireDate)
                val countDownText = if (dayCount <= 2L) {
                    val hourCount =
                        ChronoUnit.HOURS.between(nowTime, expireDate)
                    val minCount =
                        ChronoUnit.MINUTES.between(nowTime, expireDate)
                    val secondCount =
                        ChronoUnit.SECONDS.between(nowTime, expireDate)

                    // The largest positive unit wins. With 1 day 5 hours left, the day text shows
                    // 1; with 3 hours 10 minutes, the hour text shows 3; with 40 minutes, the
                    // minute text shows 40. An expired ticket has every count at zero or below and
                    // gets an empty string.
                    when {
                        dayCount > 0L -> {
                            resourceProvider.formatString(
                                R.string.my_ticket_remaining_day,
                                dayCount
                            )
                        }
                        hourCount > 0L -> {
                            resourceProvider.formatString(
                                R.string.my_ticket_remaining_hour,
                                hourCount
                            )
                        }
                        minCount > 0L -> {
                            resourceProvider.formatString(
                                R.string.my_ticket_remaining_minute,
                                minCount
                            )
                        }
                        // With under a minute left, the minute text is shown with 0 rather than a
                        // count of seconds.
                        secondCount > 0L -> {
                            resourceProvider.formatString(
                                R.string.my_ticket_remaining_minute,
                                0
                            )
                        }
                        else -> {
                            ""
                        }
                    }
                } else {
                    ""
                }

                // The card is an unused ticket whose validity text comes from getStatusText. A
                // ticket without availableStartTime or its formattedText gets an empty
                // available-time string.
                purchasedReserveViewModels.add(
                    MyTicketSingleData(
                        ticketType = TicketCategory.UNUSED_TICKET,
                        myTicketInfo = ticketInfo,
                        validationDate = statusText,
                        remainingTime = countDownText,
                        formattedAvailableTimeText = ticketInfo.availableStartTime?.formattedText.orEmpty(),
                        onClickStartUsingButton = ::onClickStartUsingButton,
                        onClickTicketDetailButton = ::onClickTicketDetailButton,
                        onClickPurchaseDetailButton = ::onClickPurchaseDetailButton
                    )
                )
            }
        }
        return purchasedReserveViewModels
    }

    /**
     * A null state or a null using list gives an empty list, and null entries are skipped. Each
     * card's offline mark is taken from the online flag at build time, so a card keeps that mark
     * until the list is built again.
     */
    fun buildUsingItems(myTicketState: MyTicketState?): List<MyTicketSingleData> {
        return myTicketState?.usingTicketList?.let { ticketInfoList ->
            val viewModels = arrayListOf<MyTicketSingleData>()
            ticketInfoList.forEach { ticketInfo ->
                ticketInfo?.let {
                    viewModels.add(
                        MyTicketSingleData(
                            isOffline = !offlineFlow.value,
                            ticketType = TicketCategory.USING_TICKET,
                            myTicketInfo = ticketInfo,
                            validationDate = getStatusText(ticketInfo),
                            remainingTime = "",
                            onClickUsingTicket = ::onClickUsingTicket,
                            onClickDeviceChangingTicket = { refresh() }
                        )
                    )
                }
            }
            viewModels
        } ?: listOf()
    }



    /**
     * When offline with a ticket that is not usable offline, the offline text wins over any date.
     * Otherwise an expiry method of 1 uses the ticket's countdown text directly. Any other method
     * goes through TicketDateUtils.formatDates, with the countdown text handed over as a lambda.
     */
    fun getStatusText(ticketInfo: MyTicketInfo): String {
        if (!offlineFlow.value && !ticketInfo.availableOffline) {
            return resourceProvider.formatString(R.string.my_ticket_offline_text)
        }
        if (ticketInfo.expireDate.method == 1) {
            return ticketInfo.formatCountdownDuration
        }
        return TicketDateUtils.formatDates(ticketInfo.expireDate) { ticketInfo.formatCountdownDuration }
    }


    fun onCpUsageClicked(cpUsage: CPUsage) {
        // As with the other guarded handlers, a tap while the terms of use are loading is ignored.
        if (clickEnabled.value == true) return
        sendUiEvent(GoCPUsingScreen(cpUsage.myTicketInfo, screenArgs.myTicketMode))
    }

    /**
     * Only TicketsAvailableState has its action reset; an OfflineState keeps its action.
     */
    fun clearError() {
        mutableUiState.update {
            when (it) {
                is TicketsAvailableState -> {
                    it.copy(action = NoAction)
                }
                else -> it
            }
        }
    }

    fun showOfflineDeviceChangingDialog() {
        // The offline device-changing alert is only shown from OfflineState, and its close button
        // calls closeDialog.
        mutableUiState.update {
            when (it) {
                is OfflineState -> it.copy(dialog = OfflineDeviceChangingAlertDialog(::closeDialog))
                else -> it
            }
        }
    }

    /**
     * Screen actions travel in the state's action field. While Loading they are dropped.
     */
    fun sendUiEvent(event: TicketScreenAction) {
        // An event sent during loading is lost, not queued. A later event replaces any action that
        // has not yet been cleared.
        mutableUiState.update {
            when (it) {
                is OfflineState -> it.copy(action = event)
                is TicketsAvailableState -> it.copy(action = event)
                else -> it
            }
        }
    }


    // The ticket list's callbacks (TicketStateCollector and the build functions above hand them to the cards). Each
    // sends the screen's action, which the fragment carries out; taps are dropped while a load runs.

    fun onClickReloadButton() {
        // Online is evaluated again, so a reload can take the screen from offline back to its tickets.
        offlineFlow.value = !AppPrefs.isOffline() && !screenArgs.myTicketMode.requiresUserAction
        // The repository state is reloaded, and both the new state and the new flag flow into the
        // combine started in init.
        refresh()
    }

    fun onClickDocomoTicket(usageInfo: UsageInfo) {
        if (clickEnabled.value == true) return
        sendUiEvent(GoDocomoBikeReservationScreen(usageInfo))
    }

    fun onClickDeviceChangingButton() {
        if (clickEnabled.value == true) return
        sendUiEvent(TicketChangeDeviceScreen)
    }

    fun onClickWarningNotice(serviceName: String) {
        // The maintenance alert is only set on TicketsAvailableState, so in the offline or loading
        // state the tap does nothing. The alert's close calls closeDialog.
        mutableUiState.update {
            when (it) {
                is TicketsAvailableState -> it.copy(dialog = SystemMaintenanceAlertDialog(serviceName, ::closeDialog))
                else -> it
            }
        }
    }

    fun onApplicationCardClick(application: GaldeBexApplication) {
        if (clickEnabled.value == true) return
        sendUiEvent(GoCPApplicationDetailScreen(application.applicationId, application.galdeBexName))
    }

    fun onStartButtonClick(purchased: GaldeBexPurchased) {
        if (clickEnabled.value == true) return
        sendUiEvent(GoPriveLixScreen(purchased))
    }

    /** The in-use commuter pass card's renewal (RepeatPurchaseClickLambda's kind 0). */
    fun onPurchaseButtonClick(cpUsage: CPUsage) {
        RepeatPurchaseClickLambda(cpUsage, this).invoke()
    }

    /** The in-use commuter pass card's usage history (RepeatPurchaseClickLambda's other kind). */
    fun onConfirmUsageHistoryClick(cpUsage: CPUsage) {
        RepeatPurchaseClickLambda(this, cpUsage, 1).invoke()
    }

    fun onClickUsingTicket(ticketInfo: MyTicketInfo) {
        if (clickEnabled.value == true) return
        // Catalog passes open the catalog screen without a QR kind. Every other pass type goes to
        // the using screen with the ticket's qrKind.
        sendUiEvent(
            if (PassType.from(ticketInfo.type) == PassType.CATALOG) GoUsingCatalogTicketScreen(ticketInfo, screenArgs.myTicketMode)
            else GoUsingTicketScreen(ticketInfo.qrKind, ticketInfo, screenArgs.myTicketMode)
        )
    }

    fun onClickTicketDetailButton(ticketInfo: MyTicketInfo) {
        if (clickEnabled.value == true) return
        sendUiEvent(GoTicketDetailScreen(ticketInfo))
    }

    fun onClickPurchaseDetailButton(ticketInfo: MyTicketInfo) {
        if (clickEnabled.value == true) return
        sendUiEvent(GoTicketPurchaseDetailScreen(ticketInfo))
    }

    /**
     * Starts a purchased ticket, or catalog of tickets: its terms of use are loaded first; without them nothing opens.
     */
    fun onClickStartUsingButton(ticketInfo: MyTicketInfo) {
        if (clickEnabled.value == true) return
        viewModelScope.launch {
            // A null terms result ends the coroutine without any action. The catalog check below
            // picks the start screen the same way onClickUsingTicket picks the using screen.
            val termsOfUse = fetchTermsOfUse(ticketInfo.cd) ?: return@launch
            sendUiEvent(
                if (PassType.from(ticketInfo.type) == PassType.CATALOG) GoStartUsingCatalogTicketScreen(ticketInfo, termsOfUse, screenArgs.myTicketMode)
                else GoStartUsingTicketScreen(ticketInfo.qrKind, ticketInfo, termsOfUse, screenArgs.myTicketMode)
            )
        }
    }

    companion object {
        /**
         * Builds a ticket's analytics payload. Null entries of holdList and benefitsText are
         * dropped, a null name becomes an empty string, and "use_type" is always null. The expiry
         * values go into a set, so duplicate dates appear once.
         */
        fun MyTicketInfo.toAnalyticsMap(): Map<String, Any?> = mapOf(
            "cd" to cd,
            "name" to name.orEmpty(),
            "type" to type,
            "type_detail" to typeDetail,
            "is_device_changing" to isDeviceChanging,
            "use_type" to null,
            "hold" to holdList.filterNotNull().map {
                mapOf(
                    "ticket_kind_cd" to it.ticketKindCd,
                    "ticket_kind_name" to it.name,
                    "num" to it.num
                )
            },
            "expire_date" to mapOf(
                "value" to expireDate.value.toSet(),
                "date_format" to expireDate.dateFormat,
                "disp_formats" to expireDate.displayFormats,
                "method" to expireDate.method
            ),
            "ticket_key" to ticketKey.map {
                mapOf(
                    "sale_and_usage_link" to it.saleAndUsageLink,
                    "detail_no" to it.detailNo
                )
            },
            "benefits_text" to benefitsText.filterNotNull().map {
                mapOf(
                    "text" to it.text
                )
            }
        )

        fun sendEvent(eventName: String) {
            // The parameters are built from the event name and the two literal key names, then
            // tracked on PerfLogger.tree with an empty argument array.
            val values = EventTracker.createParams(eventName, "eventName", "value")
            EventTracker.track(PerfLogger.tree, arrayOf<Any>(), eventName, values)
        }
    }
}
