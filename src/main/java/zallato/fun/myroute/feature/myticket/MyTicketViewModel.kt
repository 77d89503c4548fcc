/*
 * Drives the my-ticket screen. It loads a MyTicket from TicketRepository, pairs it with an online
 * flag, and turns each pair into one MyTicketScreenState (Loading, Empty, Success or Offline),
 * which the view reads from screenStateFlow. The item models it builds carry callbacks back into
 * the private click handlers. Most handlers return early while loading and otherwise write a
 * one-shot TicketViewAction or a dialog state into the current screen state through copy;
 * clearPendingMessage and closeDialog reset these. Starting a ticket first fetches its terms of
 * use, sometimes after a duplicate-use confirm dialog. The public get…Maps methods flatten the
 * loaded tickets into plain maps.
 */
package zallato.`fun`.myroute.feature.myticket

import analytics.AnalyticsLogger
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import appstate.AppStateHelper
import base.BaseViewModel
import galdebex.CpApplication
import galdebex.CpPurchased
import galdebex.CpUsage
import directions.AppDirections
import event.KarteEvent
import hook.ViewClickHook
import jp.co.toyota.myroute.R
import app.analytics2.KarteClient
import zallato.`fun`.myroute.data.entity.benefit.ExpireDateFormatter
import zallato.`fun`.myroute.data.entity.benefit.MyTicket
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketStatus
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.TicketType
import zallato.`fun`.myroute.data.entity.benefit.UsageInfo
import zallato.`fun`.myroute.data.repository.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listener.ClickListener
import app.resources.ResourceProvider
import tracking.TicketEventLogger
import ui.CpApplicationItem
import ui.CpPurchasedItem
import ui.CpUsageItem
import ui.MyTicketDialogState
import ui.MyTicketScreenState
import ui.ReserveUsageItem
import ui.TicketItem
import ui.TicketViewAction
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The SavedStateHandle is used only to read the navigation arguments. The repository supplies the
 * data, the resource provider supplies the formatted texts, and karteClient receives the
 * repeat-purchase tap event.
 */
class MyTicketViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient,
) : BaseViewModel() {

    /**
     * The arguments are read once. transitionParams.isOffline forces the offline mode, and
     * isFromTicketDetail decides how onClickBackButton navigates.
     */
    private val ticketArgs = MyTicketFragmentArgs
        .fromSavedStateHandle(savedStateHandle)

    /**
     * Stays null until the first loadMyTicket finishes. While online, a null ticket is treated as
     * having no tickets and yields Empty; while offline, it yields Offline with empty item lists.
     */
    private val myTicketState = MutableStateFlow<MyTicket?>(null)

    val myTicketFlow: StateFlow<MyTicket?> =
        myTicketState.asStateFlow()

    /**
     * True only if neither the global offline mode nor the transition's offline flag is set. For
     * example, isOfflineMode() false with isOffline true gives false.
     */
    private val onlineState = MutableStateFlow(
        !AppStateHelper.isOfflineMode() && !ticketArgs.transitionParams.isOffline
    )

    val onlineFlow: StateFlow<Boolean> =
        onlineState.asStateFlow()

    /**
     * Starts as Loading. The init collector replaces the whole value on every derived state, while
     * the dialog and action methods change it in place through update.
     */
    private val screenState =
        MutableStateFlow<MyTicketScreenState>(
            MyTicketScreenState.Loading
        )

    val screenStateFlow: StateFlow<MyTicketScreenState> =
        screenState

    init {
        // Here `collect` is itself a subscriber in viewModelScope, so the WhileSubscribed sharing
        // stays active for the ViewModel's lifetime. Each new ticket or online value rebuilds the
        // state from scratch, which drops any pending action or dialog on the previous state.
        viewModelScope.launch {
            // 二つの状態を組み合わせる。
            combineTransform(
                myTicketFlow,
                onlineFlow
            ) { myTicket, isOnline ->

                val state: MyTicketScreenState =
                    if (
                        isOnline &&
                        (myTicket == null || !myTicket.showOffline)
                    ) {
                        // Online with no ticket, or with a showOffline flag that is unset. A null
                        // ticket counts as no tickets, so it becomes Empty(false).
                        if (isNoTickets(myTicket)) {
                            // Empty only records whether sectionManageInfoList has entries. For
                            // example, a ticket with all ticket lists empty but two section
                            // entries gives Empty(true).
                            MyTicketScreenState.Empty(
                                !myTicket?.sectionManageInfoList.isNullOrEmpty()
                            )
                        } else if (!isNoTickets(myTicket) && myTicket != null) {
                            // Reached with a non-null ticket that has at least one list entry or
                            // has isDeviceChanging set.
                            buildSuccessState(myTicket)
                        } else {
                            MyTicketScreenState.Loading
                        }
                    } else {
                        // Taken when offline, or when the ticket's showOffline is set even while
                        // online. With a null ticket, both builders return empty lists.
                        MyTicketScreenState.Offline(
                            myTicket = myTicket,
                            usingTicketItems =
                                buildUsingTicketItems(myTicket),
                            cpUsageItems =
                                buildOfflineUsageItems(myTicket),
                            onClickReloadButton =
                                ::onClickReloadButton
                        )
                    }

                // Exactly one state is emitted for each combined pair.
                emit(state)
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                MyTicketScreenState.Loading
            ).collect {
                screenState.value = it
            }
        }
    }

    val savedStateLiveData = MutableLiveData<HashMap<String, Parcelable>?>(null)

    // --- Holen Daten ---

    private suspend fun loadTermsOfUse(
        ticketCd: Int,
    ): TicketTermsOfUse? {

        // The loading flag covers the request, so the guarded click handlers ignore taps while it
        // is in progress. A null result is passed through, and startUsingTicket then stops.
        setLoading(true)

        return ticketRepository
            .getTermsOfUse(
                ticketCd
            )
            .also {
                setLoading(
                    false
                )
            }
    }

    /**
     * A null ticket counts as no tickets. A ticket whose lists are all empty, with null cp lists
     * treated as empty, still counts as having content when isDeviceChanging is true, so it goes
     * to Success instead of Empty.
     */
    private fun isNoTickets(
        myTicket: MyTicket?
    ): Boolean {

        if (myTicket == null)
            return true

        return (
                myTicket.usingTicketList.isEmpty() &&
                        myTicket.purchasedReserveTicketList.isEmpty() &&
                        myTicket.usingUsageInfoList.isEmpty() &&
                        myTicket.reserveUsageInfoList.isEmpty() &&
                        !myTicket.isDeviceChanging &&
                        (
                                myTicket.cpUsageList.isNullOrEmpty()
                        ) &&
                        (
                                myTicket.cpPurchasedList.isNullOrEmpty()
                        ) &&
                        (
                                myTicket.cpApplicationList.isNullOrEmpty()
                        )
                )
    }

    /**
     * Fetches with the transition's offline flag, emits the ticket, then recomputes the online
     * flag. Each emit can trigger its own combine pass. StateFlow skips values equal to the
     * current one, so an unchanged result triggers nothing.
     */
    fun loadMyTicket() {

        viewModelScope.launch {
            try {
                setLoading(true)

                myTicketState.emit(
                    ticketRepository.getMyTicket(
                        ticketArgs
                            .transitionParams
                            .isOffline
                    )
                )

                // Recomputed after the fetch, so a change to the global offline mode since
                // construction is picked up.
                onlineState.emit(
                    !AppStateHelper.isOfflineMode() &&
                            !ticketArgs
                                .transitionParams
                                .isOffline
                )

            } finally {
                // In finally, so the loading flag is cleared even when the fetch throws.
                setLoading(false)
            }
        }
    }

    // --- Aktionen im Screen ---

    private fun onClickReloadButton() {
        // Shown code wires this only into the Offline state's reload button.
        loadMyTicket()
    }

    private fun onClickWarningNotice(
        serviceName: String
    ) {

        // The warning dialog is set only on Success; every other state is returned unchanged.
        // Unlike the navigation handlers, this one has no loading guard.
        screenState.update { screen ->

            if (screen !is MyTicketScreenState.Success)
                return@update screen

            screen.copy(
                dialogState =
                    MyTicketDialogState.WarningNotice(
                        serviceName = serviceName,
                        onClose = {
                            closeDialog()
                        }
                    )
            )
        }
    }

    private fun onClickPurchasedApplication(
        cpApplication: CpApplication
    ) {

        // Taps are ignored while isLoading holds true. The same guard opens the other navigation
        // handlers below.
        if (
            isLoading.value == true
        )
            return

        sendViewAction(
            TicketViewAction.NavigateToCpApplication(
                cpApplication.applicationId,
                cpApplication.galdeBexName
            )
        )
    }

    private fun onClickPurchased(
        cpPurchased: CpPurchased
    ) {

        if (
            isLoading.value == true
        )
            return

        sendViewAction(
            TicketViewAction.NavigateToCpPurchased(
                cpPurchased
            )
        )
    }

    private fun onClickRepeatPurchase(
        cpUsage: CpUsage
    ) {

        if (
            isLoading.value == true
        )
            return

        // The tap is tracked only after the guard passes, and before navigation. The payload
        // carries the usage's title under "title" and its code under "ID".
        karteClient.track(
            KarteEvent.TAP_MYTICKET_REPEAT_PURCHASE,
            mapOf(
                "title" to
                        cpUsage.title,
                "ID" to
                        cpUsage.code
            )
        )

        sendViewAction(
            TicketViewAction.NavigateToRepeatPurchase(
                cpUsage
            )
        )
    }

    private fun onClickUsageDetail(
        cpUsage: CpUsage
    ) {

        if (
            isLoading.value == true
        )
            return

        // Forwards this screen's transitionParams together with the usage's ticket info.
        sendViewAction(
            TicketViewAction.NavigateToCpUsageDetail(
                cpUsage.myTicketInfo,
                ticketArgs.transitionParams
            )
        )
    }

    private fun onClickDeviceChangingButton() {

        if (
            isLoading.value == true
        )
            return

        sendViewAction(
            TicketViewAction.NavigateToDeviceChanging
        )
    }

    private fun notifyDeviceChanging() {

        // Only Success takes the ShowDeviceChanging action. In Offline nothing changes, which is
        // why updateUsingTicketAction sends the Offline case to showOfflineDialog.
        screenState.update { screen ->

            if (screen !is MyTicketScreenState.Success)
                return@update screen

            screen.copy(
                action =
                    TicketViewAction.ShowDeviceChanging
            )
        }
    }

    private fun onClickDocomoTicket(
        docomoBikeInfo: UsageInfo
    ) {

        if (
            isLoading.value == true
        )
            return

        sendViewAction(
            TicketViewAction.NavigateToDocomoTicket(
                docomoBikeInfo
            )
        )
    }

    private fun showOfflineDialog() {

        // Only an Offline state gets the offline notice; on Success this is a no-op. The offline
        // usage items and the offline path of the using-ticket items call it for their
        // device-changing buttons.
        screenState.update { screen ->

            if (screen !is MyTicketScreenState.Offline)
                return@update screen

            screen.copy(
                dialogState =
                    MyTicketDialogState.OfflineNotice(
                        onClose = ::closeDialog
                    )
            )
        }
    }

    private fun onClickPurchaseDetailButton(
        myTicketInfo: MyTicketInfo
    ) {

        if (
            isLoading.value == true
        )
            return

        // More than one purchase detail opens the list screen; a null list or a single entry opens
        // the single-detail screen. For example, size 2 goes to the list, and null becomes 0 and
        // goes to the single detail.
        val action: TicketViewAction =
            if (
                (
                        myTicketInfo
                            .purchaseDetails
                            ?.size
                            ?: 0
                        ) > 1
            ) {

                TicketViewAction.NavigateToPurchaseDetailList(
                    myTicketInfo
                )
            } else {

                TicketViewAction.NavigateToPurchaseDetail(
                    myTicketInfo
                )
            }

        // Logged after the target is chosen. A null name or company becomes the text "null"
        // through toString.
        TicketEventLogger.logTicketEvent(
            "tap_ticket_detail_before_using_bottom_purchase_details",
            myTicketInfo.name.toString(),
            myTicketInfo.cd.toString(),
            myTicketInfo.companyName.toString()
        )

        sendViewAction(action)
    }

    private fun onClickStartUsingButton(
        myTicketInfo: MyTicketInfo
    ) {

        if (
            isLoading.value == true
        )
            return

        // The device-changing check comes before the duplicate check. A device-changing ticket set
        // never starts here and only raises the notice, which appears only in Success.
        if (
            myTicketState.value?.isDeviceChanging == true
        ) {
            notifyDeviceChanging()
            return
        }

        val usingTicketList =
            myTicketState.value?.usingTicketList

        // Duplicates are matched by cd against the using list. For example, tapping a purchased
        // ticket with cd 12 while a using ticket with cd 12 exists asks for confirmation first,
        // and the start happens only in the confirm callback.
        val alreadyUsingTicket =
            usingTicketList?.any {
                it?.cd == myTicketInfo.cd
            } == true

        if (alreadyUsingTicket) {

            // The start is deferred to the dialog's confirm callback, and the dialog's appearance
            // is logged right after the dialog state is requested.
            showConfirmDialog {
                startUsingTicket(myTicketInfo)
            }

            sendTrackEvent("view_ticket_use_duplicate_dialog")

            return
        }

        startUsingTicket(myTicketInfo)
    }

    private fun onClickTicketDetailButton(
        myTicketInfo: MyTicketInfo
    ) {

        if (
            isLoading.value == true
        )
            return

        // Navigates first, then logs the tap.
        sendViewAction(
            TicketViewAction.NavigateToTicketDetail(
                myTicketInfo
            )
        )

        TicketEventLogger.logTicketEvent(
            "tap_ticket_detail_before_using_bottom_ticket_detail",
            myTicketInfo.name.toString(),
            myTicketInfo.cd.toString(),
            myTicketInfo.companyName.toString()
        )
    }

    private fun startUsingTicket(
        myTicketInfo: MyTicketInfo
    ) {

        viewModelScope.launch {

            // The terms of use are fetched before any navigation. A null result ends the coroutine
            // with no action and no message.
            val termsOfUse =
                loadTermsOfUse(myTicketInfo.cd)
                    ?: return@launch

            // Only CATALOG and TICKET navigate, and TICKET also passes qrKind. Any other type ends
            // without an action, although the terms were already fetched.
            val action =
                when (TicketType.fromValue(myTicketInfo.type)) {

                    TicketType.CATALOG -> {

                        TicketViewAction.NavigateToCatalogTermsOfUse(
                            myTicketInfo,
                            termsOfUse,
                            ticketArgs.transitionParams
                        )
                    }

                    TicketType.TICKET -> {

                        TicketViewAction.NavigateToTicketTermsOfUse(
                            myTicketInfo.qrKind,
                            myTicketInfo,
                            termsOfUse,
                            ticketArgs.transitionParams
                        )
                    }

                    else -> return@launch
                }

            sendViewAction(action)
        }
    }

    private fun onClickUsingTicket(
        myTicketInfo: MyTicketInfo
    ) {

        if (
            isLoading.value == true
        )
            return

        // Uses the same type mapping as startUsingTicket but skips the terms fetch. For other
        // types, `return` leaves the whole function.
        val action =

            when (
                TicketType.fromValue(
                    myTicketInfo.type
                )
            ) {

                TicketType.CATALOG -> {

                    TicketViewAction.NavigateToCatalog(
                        myTicketInfo,
                        ticketArgs.transitionParams
                    )
                }

                TicketType.TICKET -> {

                    TicketViewAction.NavigateToTicket(
                        myTicketInfo.qrKind,
                        myTicketInfo,
                        ticketArgs.transitionParams
                    )
                }

                else -> return
            }

        sendViewAction(action)
    }

    private fun closeDialog() {

        // Resets the dialog only in Offline or Success. Loading and Empty have no dialog field and
        // are left as they are.
        screenState.update { screen ->

            when (screen) {

                is MyTicketScreenState.Offline -> {
                    screen.copy(
                        dialogState =
                            MyTicketDialogState.None
                    )
                }

                is MyTicketScreenState.Success -> {
                    screen.copy(
                        dialogState =
                            MyTicketDialogState.None
                    )
                }

                else -> screen
            }
        }
    }

    private fun sendViewAction(
        action: TicketViewAction
    ) {

        // An action is kept only in Offline or Success; in Loading or Empty it is dropped. It
        // stays pending until clearPendingMessage runs or the next combine emission replaces the
        // state.
        screenState.update { screen ->

            when (screen) {

                is MyTicketScreenState.Offline -> {
                    screen.copy(
                        action = action
                    )
                }

                is MyTicketScreenState.Success -> {
                    screen.copy(
                        action = action
                    )
                }

                else -> screen
            }
        }
    }

    fun onClickActionButton(
        view: View
    ) {

        // The listener is created and then called directly with view, so clickedView is the same
        // view. Both array entries passed to the hook are therefore that view.
        ClickListener { clickedView: View ->

            ViewClickHook.onClick(
                arrayOf<Any>(
                    view,
                    clickedView
                )
            )

            val action =
                AppDirections.actionFromMyTicket()

            // The nav controller is looked up from the passed view, so the view must be attached
            // to a navigation host.
            Navigation.findNavController(view)
                .navigate(
                    action
                )

        }.onClick(view)
    }

    fun clearPendingMessage() {

        // Resets the pending action to None. Because StateFlow gives its latest value to new
        // collectors, an action left in place would be delivered again.
        screenState.update { screen ->

            when (screen) {

                is MyTicketScreenState.Offline -> {
                    screen.copy(
                        action =
                            TicketViewAction.None
                    )
                }

                is MyTicketScreenState.Success -> {
                    screen.copy(
                        action =
                            TicketViewAction.None
                    )
                }

                else -> screen
            }
        }
    }

    // --- Aktion & Status updaten ---
    fun updateMyTicket(
        myTicket: MyTicket
    ) {

        // Rebuilds only the item lists of the current state from the given ticket, and leaves
        // myTicketState untouched. Success keeps its stored myTicket and cp items. The next
        // combine emission rebuilds everything from myTicketState and overwrites these lists.
        viewModelScope.launch {

            screenState.update { screen ->

                when (screen) {

                    is MyTicketScreenState.Offline -> {
                        screen.copy(
                            usingTicketItems =
                                buildUsingTicketItems(myTicket)
                        )
                    }

                    is MyTicketScreenState.Success -> {
                        screen.copy(
                            purchasedTicketItems = buildPurchasedTickets(myTicket),
                            usingTicketItems = buildUsingTicketItems(myTicket),
                            reserveUsageItems = buildReserveUsageItems(myTicket),
                        )
                    }

                    else -> screen
                }
            }
        }
    }

    override fun onClickBackButton(
        view: View
    ) {

        // When opened from ticket detail, pops back to ticketDetailFragment and keeps it on the
        // stack (inclusive is false). Otherwise the base behaviour applies.
        if (ticketArgs.isFromTicketDetail) {
            Navigation.findNavController(view)
                .popBackStack(R.id.ticketDetailFragment, false)
        } else {
            super.onClickBackButton(view)
        }
    }

    fun getPurchasedTicketMaps(): List<Map<String, Any?>> {

        // Null entries are skipped. A missing ticket or list gives an empty list.
        return myTicketState.value
            ?.purchasedReserveTicketList
            ?.filterNotNull()
            ?.map { ticketInfo ->
                ticketInfoToMap(ticketInfo)
            } ?: emptyList()
    }

    fun getUsingTicketMaps(): List<Map<String, Any?>> {

        return myTicketState.value
            ?.usingTicketList
            ?.filterNotNull()
            ?.map { ticketInfo ->
                ticketInfoToMap(ticketInfo)
            } ?: emptyList()
    }

    private fun ticketInfoToMap(ticketInfo: MyTicketInfo): Map<String, Any?> {

        // A null name becomes "", and use_type is always null. expire_date keeps only the first
        // value, or null if the value list is empty. Null hold and benefit entries are dropped.
        return mapOf(
            "cd" to ticketInfo.cd,
            "name" to (ticketInfo.name ?: ""),
            "type" to ticketInfo.type,
            "type_detail" to ticketInfo.typeDetail,
            "is_device_changing" to ticketInfo.isDeviceChanging,
            "use_type" to null,
            "hold" to ticketInfo.holdList.filterNotNull().map { holdData ->
                mapOf(
                    "ticket_kind_cd" to holdData.ticketKindCd,
                    "ticket_kind_name" to holdData.name,
                    "num" to holdData.num
                )
            },
            "expire_date" to mapOf(
                "value" to ticketInfo.expireDate.value.firstOrNull(),
                "date_format" to ticketInfo.expireDate.dateFormat,
                "disp_formats" to ticketInfo.expireDate.displayFormats,
                "method" to ticketInfo.expireDate.method
            ),
            "ticket_key" to ticketInfo.ticketKey.map { key ->
                mapOf(
                    "sale_and_usage_link" to key.saleAndUsageLink,
                    "detail_no" to key.detailNo
                )
            },
            "benefits_text" to ticketInfo.benefitsText.filterNotNull().map { benefit ->
                mapOf("text" to benefit.text)
            }
        )
    }

    fun getReserveUsageMaps(): List<Map<String, Any?>> {

        val reserveList = mutableListOf<Map<String, Any?>>()

        // Reserve entries come first, then using entries. For example, two reserve entries and one
        // using entry give three maps in that order.
        val allReservations =
            (myTicketState.value?.reserveUsageInfoList?.filterNotNull() ?: emptyList()) +
                    (myTicketState.value?.usingUsageInfoList?.filterNotNull() ?: emptyList())

        // Every nullable field falls back to "", and a missing startPortInfo becomes an empty map,
        // so no top-level key holds null.
        allReservations.forEach { reservation ->
            reserveList.add(
                mapOf(
                    "status" to (reservation.status?.value ?: ""),
                    "reserveId" to (reservation.reserveId ?: ""),
                    "paymentStatus" to (reservation.paymentStatus ?: ""),
                    "statusExplain" to (reservation.statusExplain ?: ""),
                    "bikeId" to (reservation.bikeId ?: ""),
                    "bikeBizName" to (reservation.bikeBizName ?: ""),
                    "reservedDatetime" to (reservation.reservedDatetime ?: ""),
                    "startPortInfo" to (reservation.startPortInfo?.let { port ->
                        mapOf(
                            "portId" to port.portId,
                            "name" to (port.name ?: "")
                        )
                    } ?: emptyMap<String, Any?>())
                )
            )
        }

        return reserveList
    }

    // --- Datenanpassen für View ---

    private fun buildOfflineUsageItems(
        myTicket: MyTicket?
    ): List<CpUsageItem> {

        // Offline usage items are never renewable, and their renew callback does nothing. The
        // device-changing button opens the offline dialog. isDeviceChanging comes from each
        // usage's own ticket info, whereas buildUsageItems uses the MyTicket-level flag.
        return myTicket?.cpUsageList?.map { usage ->

            CpUsageItem(
                title =
                    usage.title,
                passengerType =
                    usage.passengerType,
                usagePurpose =
                    usage.usagePurpose,
                validPeriod =
                    usage.validPeriod,
                deadline =
                    usage.deadline,
                imageUrl =
                    usage.imageUrl,
                isRenewable =
                    false,
                deadlineText =
                    formatUsageDeadline(usage),
                isDeviceChanging =
                    usage.myTicketInfo
                        .isDeviceChanging,
                onClickRenewButton =
                    {},
                onClickUsageDetailButton =
                    {
                        onClickUsageDetail(
                            usage
                        )
                    },
                onClickDeviceChangingButton =
                    {
                        showOfflineDialog()
                    }
            )

        } ?: emptyList()
    }

    private fun buildSuccessState(myTicket: MyTicket): MyTicketScreenState.Success {
        // Builds every item list from the same ticket and binds the state's handlers to this
        // ViewModel's methods.
        return MyTicketScreenState.Success(
            myTicket = myTicket,
            purchasedTicketItems = buildPurchasedTickets(myTicket),
            usingTicketItems = buildUsingTicketItems(myTicket),
            reserveUsageItems = buildReserveUsageItems(myTicket),   // ドコモバイク
            cpApplicationItems = buildApplicationItems(myTicket),   // 申込中情報
            cpUsageItems = buildUsageItems(myTicket),
            cpPurchasedItems = buildPurchasedItems(myTicket),
            onClickDocomoTicket = ::onClickDocomoTicket,
            onClickDeviceChangingButton = ::onClickDeviceChangingButton,
            onClickWarningNotice = ::onClickWarningNotice
        )
    }

    /**
     * 申込中情報
     */
    private fun buildApplicationItems(myTicket: MyTicket): List<CpApplicationItem> {
        // A null application list gives no items. Each onClick captures its own application.
        return (myTicket.cpApplicationList ?: emptyList()).map {
            CpApplicationItem(
                applicationId = it.applicationId,
                companyName = it.companyName,
                galdeBexName = it.galdeBexName,
                passengerType = it.passengerType,
                usagePurpose = it.usagePurpose,
                validPeriod = it.validPeriod,
                reviewStatus = it.reviewStatus,
                onClick = {
                    onClickPurchasedApplication(it)
                }
            )
        }
    }

    /**
     * 購入済み
     */
    private fun buildPurchasedItems(myTicket: MyTicket): List<CpPurchasedItem> {
        return (myTicket.cpPurchasedList ?: emptyList()).map {
            CpPurchasedItem(
                title = it.title,
                passengerType = it.passengerType,
                usagePurpose = it.usagePurpose,
                validPeriod = it.validPeriod,
                startDate = it.startDate,
                imageUrl = it.imageUrl,
                startButtonText = it.startButtonText,
                purchaseDetailText = it.purchaseDetailText,
                purchaseDetails = it.purchaseDetails,
                isDeviceChanging = it.isDeviceChanging,
                onClick = {
                    onClickPurchased(it)
                },
            )
        }
    }

    /**
     * 利用中チケット
     */
    private fun buildUsingTicketItems(
        myTicket: MyTicket?
    ): List<TicketItem> {

        // A null ticket or list gives no items, and null entries are skipped. isOffline is read
        // from onlineFlow when the items are built, so it changes only when the items are rebuilt.
        // remainingText is always empty for using tickets.
        val usingTickets = myTicket?.usingTicketList ?: return emptyList()
        val items = ArrayList<TicketItem>()
        for (ticket in usingTickets) {
            if (ticket == null) continue
            items.add(
                TicketItem(
                    isOffline = !onlineFlow.value,
                    status = TicketStatus.USING_TICKET,
                    ticketInfo = ticket,
                    expireText = formatTicketExpiry(ticket),
                    remainingText = "",
                    onClick = ::onClickUsingTicket,
                    onClickDeviceChangingButton = {
                        updateUsingTicketAction()
                    }
                )
            )
        }
        return items
    }

    private fun updateUsingTicketAction() {
        // Online shows the device-changing notice. When the Offline state is displayed, the
        // offline dialog is shown instead.
        if (onlineFlow.value && screenState.value !is MyTicketScreenState.Offline) {
            notifyDeviceChanging()
        } else {
            showOfflineDialog()
        }
    }

    /**
     * 購入済みチケット
     */
    private fun buildPurchasedTickets(
        myTicket: MyTicket
    ): List<TicketItem> {

        val items = ArrayList<TicketItem>()
        // Null entries are skipped. `now` is taken for each ticket, so the remaining time is
        // measured at build time and is not refreshed afterwards.
        for (ticket in myTicket.purchasedReserveTicketList) {
            if (ticket == null) continue
            val expireText = formatTicketExpiry(ticket)
            val now = ZonedDateTime.now()
            val remainingText = formatRemainingTime(
                now,
                ExpireDateFormatter.toZonedDateTime(ticket.expireDate)
            )
            items.add(
                TicketItem(
                    status = TicketStatus.UNUSED_TICKET,
                    ticketInfo = ticket,
                    expireText = expireText,
                    remainingText = remainingText,
                    availableStartText = ticket.availableStartTime?.formattedText ?: "",
                    onClickStartUsingButton = ::onClickStartUsingButton,
                    onClickTicketDetailButton = ::onClickTicketDetailButton,
                    onClickPurchaseDetailButton = ::onClickPurchaseDetailButton
                )
            )
        }
        return items
    }

    private fun buildUsageItems(myTicket: MyTicket): List<CpUsageItem> {
        // The renew callback rechecks isRenewable, so a non-renewable item's button never
        // navigates.
        return (myTicket.cpUsageList ?: emptyList()).map { usage ->
            CpUsageItem(
                title = usage.title,
                passengerType = usage.passengerType,
                usagePurpose = usage.usagePurpose,
                validPeriod = usage.validPeriod,
                deadline = usage.deadline,
                imageUrl = usage.imageUrl,
                isRenewable = usage.isRenewable,
                deadlineText = formatUsageDeadline(usage),
                isDeviceChanging = myTicket.isDeviceChanging,
                onClickRenewButton = {
                    if (usage.isRenewable) {
                        onClickRepeatPurchase(usage)
                    }
                },
                onClickUsageDetailButton = {
                    onClickUsageDetail(usage)
                },
                onClickDeviceChangingButton = {
                    notifyDeviceChanging()
                }
            )
        }
    }

    private fun buildReserveUsageItems(myTicket: MyTicket): List<ReserveUsageItem> {
        val docomoTickets =
            ArrayList<ReserveUsageItem>()
        for (bikeInfo in myTicket.reserveUsageInfoList) {
            if (bikeInfo == null) continue
            // If reservedDatetime does not match the shared formatter, ZonedDateTime.parse throws
            // and the build fails.
            val startAt =
                ZonedDateTime.parse(
                    bikeInfo.reservedDatetime, ExpireDateFormatter.dateTimeFormatter
                )
            // 予約日時の20分後を表示する
            val endAt = ExpireDateFormatter.dateTimeFormatter.format(startAt.plusMinutes(20L))
            docomoTickets.add(
                ReserveUsageItem(
                    status = TicketStatus.UNUSED_TICKET,
                    usageInfo = bikeInfo,
                    onClick = ::onClickDocomoTicket,
                    reservationExpireText = endAt
                )
            )
        }
        return docomoTickets
    }

    private fun describeTicket(
        ticket: MyTicketInfo
    ): String {
        // The text (cd and expireDate) is handed to ExpireDateFormatter.format as a lambda.
        return "cd: " + ticket.cd + " expiredDate: " + ticket.expireDate
    }

    private fun describeUsage(
        ticket: CpUsage
    ): String {
        return "cd: " + ticket.title + " expiredDate: " + ticket.deadline
    }

    private fun showConfirmDialog(
        onConfirmRequest: () -> Unit
    ) {

        // The duplicate-use dialog is set only on Success.
        screenState.update { screen ->

            if (screen !is MyTicketScreenState.Success)
                return@update screen

            screen.copy(
                dialogState =
                    MyTicketDialogState.DuplicateUseConfirm(
                        onCancel =
                            { onDuplicateDialogCancel() },
                        onConfirm =
                            { confirmDuplicateDialog(onConfirmRequest) }
                    )
            )
        }
    }

    private fun onDuplicateDialogCancel() {
        // Logs the cancel, then only closes the dialog, so the ticket is not started.
        sendTrackEvent(
            "tap_ticket_use_duplicate_dialog_cancel"
        )
        closeDialog()
    }

    private fun confirmDuplicateDialog(
        onConfirmRequest: () -> Unit
    ) {

        // Logs the OK, then runs the deferred start, then closes. startUsingTicket only launches a
        // coroutine, so the dialog closes before the terms are fetched.
        sendTrackEvent(
            "tap_ticket_use_duplicate_dialog_ok"
        )

        onConfirmRequest.invoke()

        closeDialog()
    }

    private fun formatRemainingTime(
        now: ZonedDateTime,
        expireDate: ZonedDateTime,
    ): String {
        // ChronoUnit.between truncates toward zero. For example, 2 days 23 hours gives 2 days and
        // is still shown, while 3 days or more gives "".
        val remainingDays = ChronoUnit.DAYS.between(now, expireDate)
        if (remainingDays > 2L) return ""            // 3日以上は表示しない
        val remainingHours = ChronoUnit.HOURS.between(now, expireDate)
        val remainingMinutes = ChronoUnit.MINUTES.between(now, expireDate)
        val remainingSeconds = ChronoUnit.SECONDS.between(now, expireDate)

        return when {
            // The largest unit that is positive wins. For example, 5 h 30 min gives 0 days and 5
            // hours, so the hour text shows 5.
            remainingDays > 0L -> {
                resourceProvider.formatString(R.string.my_ticket_remaining_day, remainingDays)
            }

            remainingHours > 0L -> {
                resourceProvider.formatString(R.string.my_ticket_remaining_hour, remainingHours)
            }

            remainingMinutes > 0L -> {
                resourceProvider.formatString(R.string.my_ticket_remaining_minute, remainingMinutes)
            }

            remainingSeconds > 0L -> {
                // With less than a minute left but time still remaining (for example 45 s), the
                // minute text shows 0. An expired ticket gives negative values and falls through
                // to "".
                resourceProvider.formatString(R.string.my_ticket_remaining_minute, 0)
            }

            else -> ""
        }
    }

    private fun formatTicketExpiry(ticket: MyTicketInfo): String {
        // Online, or a ticket usable offline, shows its real expiry; otherwise the offline
        // placeholder text is shown. method 1 uses the countdown text, and any other method goes
        // through ExpireDateFormatter.
        return if (onlineFlow.value || ticket.availableOffline) {
            if (ticket.expireDate.method == 1) {
                ticket.formatCountdownDuration
            } else {
                ExpireDateFormatter.format(ticket.expireDate) {
                    describeTicket(
                        ticket = ticket
                    )
                }
            }
        } else {
            resourceProvider.formatString(R.string.my_ticket_offline_text)
        }
    }

    private fun formatUsageDeadline(cpUsage: CpUsage): String {
        // Same method rule as formatTicketExpiry, but without the online check, so usage deadlines
        // are formatted even when offline.
        return if (cpUsage.deadline.method == 1) {
            cpUsage.formatCountdownDuration
        } else {
            ExpireDateFormatter.format(cpUsage.deadline) {
                describeUsage(
                    ticket = cpUsage
                )
            }
        }
    }

    private fun sendTrackEvent(
        eventName: String
    ) {
        // Sends the event with no parameters through AnalyticsLogger. This path is separate from
        // karteClient and TicketEventLogger.
        AnalyticsLogger.logEvent(
            eventName,
            emptyMap()
        )
    }

}
