/*
 * Turns two combined upstream values into one emission, with the logic chosen by the arity given
 * at construction. Variant 0 reads a RouteSearchViewModel, a toll-road flag and an optional
 * RouteDetail. Any other arity reads a MyTicketViewModel, an optional MyTicketState and a network
 * flag. Both inputs arrive as Any? and are cast unchecked, so the caller must pass them in this
 * order and with these types. Each call emits exactly once, and the ticket cards carry lambdas
 * that capture the view model and their item, which routes taps back to the view model.
 */
package app.route.search

import app.banner.TransportType
import app.myticket.ui.MyTicketViewModel
import app.route.RouteDetail
import app.ticket.nav.CPApplicationData
import app.ticket.nav.EmptyState
import app.ticket.nav.NoAction
import app.ticket.nav.NoDialog
import app.ticket.nav.OfflineState
import app.ticket.nav.PurchasedTicketData
import app.ticket.nav.TicketLoadState
import app.ticket.nav.TicketsAvailableState
import app.ticket.nav.UsingTicketData
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import kotlinx.coroutines.flow.FlowCollector
import ticket.MyTicketState
import ticket.TicketDateUtils

/**
 * Combine transforms: variant 0 emits whether a car route uses only car transport types,
 * variant 1 emits the ticket screen state.
 */
@Suppress("unused")
internal class TicketStateCollector(
    private val arity: Int,
    private val receiver: Any,
) : suspend (FlowCollector<Any?>, Any?, Any?) -> Unit {

    /**
     * first and second are positional, so passing them in swapped order makes the casts throw.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, first: Any?, second: Any?) {
        when (arity) {
            0 -> {
                val vm = receiver as RouteSearchViewModel
                val tollRoad = first as Boolean
                val route = second as RouteDetail?
                if (tollRoad) {
                    // With toll roads enabled the result is false, whatever the route or search
                    // type.
                    collector.emit(false)
                } else if (vm.searchTrsType == SearchTrsType.CAR) {
                    val points = route?.pointList
                    // This check runs first because all on an empty list returns true; a null
                    // route or an empty point list emits false instead.
                    if (!points.isNullOrEmpty()) {
                        val carOnly = setOf(
                            TransportType.CAR,
                            TransportType.CAR_RENTAL,
                            TransportType.CAR_SHARING,
                        )
                        // For example, points typed CAR then CAR_SHARING emit true, while a single
                        // point of any other type emits false.
                        collector.emit(points.all { it.trsType in carOnly })
                    } else {
                        collector.emit(false)
                    }
                } else {
                    collector.emit(false)
                }
            }

            else -> {
                // Any arity other than 0 lands here, so the receiver must be a MyTicketViewModel.
                val vm = receiver as MyTicketViewModel
                val tState = first as MyTicketState?
                val isNetworkAvailable = second as Boolean
                val uiState = when {
                    // A null state counts as not offline, so the full path needs only the network.
                    // Having no network or a set showOffline flag selects the offline state.
                    isNetworkAvailable && (tState == null || !tState.showOffline) -> {
                        // The flag passed to EmptyState is true only when the state exists and its
                        // section manage info list is non-empty.
                        if (vm.isEmptyTicketData(tState)) {
                            EmptyState(tState?.sectionManageInfoList?.isNotEmpty() == true)
                        } else if (!vm.isEmptyTicketData(tState) && tState != null) {
                            // Reached only with a non-null state that isEmptyTicketData reports as
                            // not empty.
                            val myTicketList = vm.buildPurchasedItems(tState)
                            val usingTicketItems = vm.buildUsingItems(tState)
                            val purchasedDocomoBikeTicketList = vm.buildReserveItems(tState)
                            // Null lists become empty lists, so missing data yields no cards
                            // rather than an error.
                            val cpApplicationList = tState.cpApplicationList.orEmpty()
                                .map { application ->
                                    CPApplicationData(
                                        application.applicationId,
                                        application.companyName,
                                        application.galdeBexName,
                                        application.passengerType,
                                        application.usagePurpose,
                                        application.validPeriod,
                                        application.reviewStatus,
                                        { vm.onApplicationCardClick(application) },
                                    )
                                }
                            val cpUsingCardList = tState.cpUsageList.orEmpty()
                                .map { usage ->
                                    // Countdown deadlines carry their own text; other methods are formatted.
                                    val deadlineText = if (usage.deadline.method == 1) {
                                        // Method 1 uses the countdown text as it is. Any other
                                        // method goes through formatDates, which also receives the
                                        // countdown text as a fallback lambda.
                                        usage.formatCountdownDuration
                                    } else {
                                        TicketDateUtils.formatDates(usage.deadline) { usage.formatCountdownDuration }
                                    }
                                    // Online, the renewable flag comes from the usage and the
                                    // device-changing flag from the top-level state.
                                    UsingTicketData(
                                        usage.title,
                                        usage.passengerType,
                                        usage.usagePurpose,
                                        usage.validPeriod,
                                        usage.deadline,
                                        usage.imageUrl,
                                        usage.isRenewable,
                                        deadlineText,
                                        tState.isDeviceChanging,
                                        { vm.onConfirmUsageHistoryClick(usage) },
                                        { vm.onPurchaseButtonClick(usage) },
                                        { vm.showOfflineDeviceChangingDialog() },
                                    )
                                }
                            val cpPurchasedCardList = tState.cpPurchasedList.orEmpty()
                                .map { purchased ->
                                    PurchasedTicketData(
                                        purchased.title,
                                        purchased.passengerType,
                                        purchased.usagePurpose,
                                        purchased.validPeriod,
                                        purchased.startDate,
                                        purchased.imageUrl,
                                        purchased.startButtonText,
                                        purchased.purchaseDetailText,
                                        purchased.purchaseDetails,
                                        purchased.isDeviceChanging,
                                        { vm.onStartButtonClick(purchased) },
                                    )
                                }
                            // The state starts with NoAction and NoDialog, and its buttons are
                            // bound to view model method references.
                            TicketsAvailableState(
                                tState,
                                myTicketList,
                                usingTicketItems,
                                purchasedDocomoBikeTicketList,
                                cpApplicationList,
                                cpUsingCardList,
                                cpPurchasedCardList,
                                NoAction,
                                NoDialog,
                                vm::onClickDocomoTicket,
                                vm::onClickDeviceChangingButton,
                                vm::onClickWarningNotice,
                            )
                        } else {
                            // Reached only when tState is null while isEmptyTicketData reports it
                            // as not empty.
                            TicketLoadState
                        }
                    }

                    else -> {
                        // This path also runs with a null state, and buildUsingItems receives it
                        // as it is.
                        val usingTicketItems = vm.buildUsingItems(tState)
                        // Offline, only in-use cards are built. Renewal is forced to false and the
                        // usage-history tap does nothing, while the purchase and device-changing
                        // dialog taps stay wired.
                        val cpUsingCardList = tState?.cpUsageList.orEmpty()
                            .map { usage ->
                                val deadlineText = if (usage.deadline.method == 1) {
                                    usage.formatCountdownDuration
                                } else {
                                    TicketDateUtils.formatDates(usage.deadline) { usage.formatCountdownDuration }
                                }
                                // Here the device-changing flag is read from each usage's
                                // myTicketInfo rather than from the top-level state used online.
                                UsingTicketData(
                                    usage.title,
                                    usage.passengerType,
                                    usage.usagePurpose,
                                    usage.validPeriod,
                                    usage.deadline,
                                    usage.imageUrl,
                                    false,
                                    deadlineText,
                                    usage.myTicketInfo.isDeviceChanging,
                                    {},
                                    { vm.onPurchaseButtonClick(usage) },
                                    { vm.showOfflineDeviceChangingDialog() },
                                )
                            }
                        // The offline state offers reload through onClickReloadButton and keeps
                        // the possibly null tState.
                        OfflineState(
                            NoAction,
                            NoDialog,
                            tState,
                            usingTicketItems,
                            cpUsingCardList,
                            vm::onClickReloadButton,
                        )
                    }
                }
                // The chosen state is emitted here, whichever of the four branches produced it.
                collector.emit(uiState)
            }
        }
    }
}
