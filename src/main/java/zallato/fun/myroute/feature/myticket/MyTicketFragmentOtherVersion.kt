// Outside the build: MyTicketFragment.handleAction's branches that wait, moved here as they stood. They navigate for
// another version's action family (ticketstate.UsageInfoScreen, MobilityAppScreen, UsingTicketDetailScreen, TicketListScreen,
// TicketLinkScreen, CommuterPassUsageScreen; this version's app.ticket.nav Go*Screen actions carry other fields) through
// names in no built file: app.core2.FragmentExtensions.navigateFrom, ext.FragmentNavigationKt, app.content.MobilityNavigator,
// ticket.catalog.adapter.ReserveActionHandler, app.accountsetup.MultiCaseLambda, directions.StartUsingCatalogTicketDirections,
// app.myticket.ui.MyTicketInfoNavigation (app.mapimage.MapHelpers), functions.ComposeFunction, app.qrticket.QrTicketDbAction,
// app.input.pointer.LambdaDispatcher; and their destinations (the ticket detail, ticket-in-use, purchase detail screens)
// are outside the build.
package zallato.`fun`.myroute.feature.myticket

/**
 * Maps the my-ticket fragment's screen actions to navigation and holds no state of its own. Each
 * branch reads what it needs from the matched action. Most branches go through navigateFrom with
 * the my-ticket fragment's id, and the rest use the fragment's nav controller directly.
 */
object MyTicketFragmentOtherVersion {
    /**
     * The action is typed Any and the when has no else, so an action that matches no branch is
     * ignored without error.
     */
    fun handleAction(fragment: MyTicketFragment, action: Any) {
        when (action) {
                is UsageInfoScreen -> {
                    val usageInfo = action.usageInfo
                    // Only the usage info is taken from the action.
                    FragmentExtensions.navigateFrom(
                        fragment,
                        R.id.myTicketFragment,
                        ReserveActionHandler(usageInfo, 1)
                    )
                }
                is MobilityAppScreen -> {
                    // Opens the action's target with its parameter on the fragment's nav
                    // controller.
                    MobilityNavigator.openMobility(
                        FragmentNavigationKt.findNavController(fragment),
                        action.target,
                        action.parameter
                    )
                }
                is UsingTicketScreen -> {
                    // This is the same call as the detail branch below, without its option. The
                    // network status is read from the fragment's navigation arguments instead of
                    // from the action.
                    MobilityNavigator.openTicket(
                        FragmentNavigationKt.findNavController(fragment),
                        action.target,
                        action.parameter,
                        networkStatus = fragment.args.networkStatus
                    )
                }
                is GoDocomoBikeReservationScreen -> {
                    // The whole action is handed on, not any one of its fields.
                    FragmentExtensions.navigateFrom(
                        fragment,
                        R.id.myTicketFragment,
                        MultiCaseLambda(action, 27)
                    )
                }
                is GoStartUsingCatalogTicketScreen -> {
                    val navController = FragmentNavigationKt.findNavController(fragment)
                    // Navigates with generated directions that carry the action's ticket info,
                    // terms of use and mode as arguments.
                    navController.navigate(
                        StartUsingCatalogTicketDirections(
                            action.ticketInfo,
                            action.termsOfUse,
                            action.myTicketMode
                        )
                    )
                }
                is UsingTicketDetailScreen -> {
                    // Here both the option and the network status come from the action itself.
                    MobilityNavigator.openTicket(
                        FragmentNavigationKt.findNavController(fragment),
                        action.target,
                        action.parameter,
                        action.option,
                        networkStatus = action.networkStatus
                    )
                }
                is TicketDetailScreen -> {
                    // Builds the same navigation as the purchase history branch from the action's
                    // ticket info. Only the second argument differs: 1 here and 0 there.
                    val ticketInfo = action.ticketInfo
                    Objects.toString(fragment.view)
                    com.google.firebase.perf.metrics.h_2.D()
                    FragmentExtensions.navigateFrom(
                        fragment,
                        R.id.myTicketFragment,
                        MyTicketInfoNavigation(ticketInfo, 1)
                    )
                }
                is GoTicketPurchaseHistoryBottomSheetDialog -> {
                    // The purchase history dialog is reached through the same wrapper, using the
                    // action's myTicketInfo field rather than ticketInfo.
                    val ticketInfo = action.myTicketInfo
                    FragmentExtensions.navigateFrom(
                        fragment,
                        R.id.myTicketFragment,
                        MyTicketInfoNavigation(ticketInfo, 0)
                    )
                }
                is TicketPurchaseDetailScreen -> {
                    // Only the first purchase detail is passed on. When the list is null or empty,
                    // firstOrNull yields null and no navigation happens.
                    val detail = action.ticketInfo.purchaseDetails?.firstOrNull()
                    if (detail != null) {
                        FragmentExtensions.navigateFrom(
                            fragment,
                            R.id.myTicketFragment,
                            MultiCaseLambda(detail, 25)
                        )
                    }
                }
                is TicketListScreen -> {
                    // Takes nothing from the action.
                    FragmentExtensions.navigateFrom(
                        fragment,
                        R.id.myTicketFragment,
                        ComposeFunction(24)
                    )
                }
                is TicketLinkScreen -> {
                    val primaryText = action.primaryText
                    val secondaryText = action.secondaryText
                    // The primary and secondary texts are passed in that order, unchanged.
                    FragmentExtensions.navigateFrom(
                        fragment,
                        R.id.myTicketFragment,
                        QrTicketDbAction(primaryText, secondaryText, 4)
                    )
                }
                is CommuterPassUsageScreen -> {
                    // Passes on the action's usage and nothing else.
                    val usage = action.usage
                    FragmentExtensions.navigateFrom(
                        fragment,
                        R.id.myTicketFragment,
                        MultiCaseLambda(usage, 26)
                    )
                }
                is GaldeBexPurchased -> {
                    val purchasedInfo = action.purchasedInfo
                    // As in the purchase detail branch, no navigation happens without a first
                    // detail. Here the whole purchased info goes along with that detail.
                    val detail = purchasedInfo.purchaseDetails?.firstOrNull()
                    if (detail != null) {
                        FragmentExtensions.navigateFrom(
                            fragment,
                            R.id.myTicketFragment,
                            LambdaDispatcher(3, detail, purchasedInfo)
                        )
                    }
                }
        }
    }

    /** MyTicketResultCallback's last kind (a saved scroll state put into the view model's scrollState, which no version holds). */
    fun onScrollStateResult(fragment: MyTicketFragment, result: Any?) {
        when (2) {
            else -> {
                // A result that is not a HashMap throws ClassCastException here. The key and value
                // types are not checked at runtime, so a map of other types passes this cast.
                val state = result as HashMap<String, Int?>
                fragment.viewModel.scrollState.put(state)
            }
        }
    }
}
