/*
 * Shows the my-ticket screen. It inflates fragment_my_ticket, checks the required child views into
 * a PeltaRiaResultItemBinding, and fills three of them with Compose content: the ticket screen,
 * the ad banner and the title bar. While the view exists, a coroutine collects the view model's UI
 * state and passes any pending TicketScreenAction to handleAction, which navigates and then sets
 * the action back to ClearAction. On view creation and on each resume, the login state, the
 * offline state and the navigation argument's mode decide whether a login dialog opens, an offline
 * dialog shows or the screen view is logged. Results from other destinations are observed by key
 * and passed to MyTicketResultCallback or MyTicketSnackbarAction.
 */
package zallato.`fun`.myroute.feature.myticket

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.compose.search.GeneralUtils
import app.core2.showCommonDialogForFragment
import app.di2.HiltBaseFragment
import app.ui8.observeNavResult
import app.ui8.ThemeAttrs
import ui.binding.PeltaRiaResultItemBinding
import androidx.viewbinding.ViewBindings
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.AppPrefs
import app.ticket.nav.NoAction as ClearAction
import app.ticket.nav.GoTicketPurchaseDetailScreen
import app.ticket.nav.GoCPUsingScreen
import app.ticket.nav.GoDocomoBikeReservationScreen
import app.navigation.args.ActionGlobalToDocomoBSReserveTicketFragment
import app.ticket.nav.GoStartUsingTicketScreen
import app.ticket.nav.GoUsingTicketScreen
import app.ticket.nav.GoStartUsingCatalogTicketScreen
import app.ticket.nav.GoUsingCatalogTicketScreen
import app.navigation.args.ActionGlobalToCatalogTicketFragment
import app.content.MobilityNavigator
import app.navigation.args.CpUsingDirections
import app.ticket.nav.OfflineState
import app.navigation.args.ActionGlobalToTicketPurchaseHistoryBottomSheetDialog
import app.ticket.nav.TicketChangeDeviceScreen
import app.ticket.nav.TicketScreenAction
import app.ticket.nav.TicketsAvailableState
import ticketui.MyTicketAdBanner
import app.myticket.ui.MyTicketFragmentArgs
import app.myticket.ui.MyTicketResultCallback
import ticketui.MyTicketScreen
import app.myticket.ui.MyTicketSnackbarAction
import ticketui.MyTicketTitleBar
import app.myticket.ui.MyTicketViewModel
class MyTicketFragment : HiltBaseFragment(11) {

    /**
     * Holds a value only from a successful onCreateView until onDestroyView, so the `!!` reads in
     * onViewCreated depend on that call order.
     */
    var binding: PeltaRiaResultItemBinding? = null
    /**
     * Fragment-scoped view model; handleAction reads and rewrites its mutableUiState, which is why
     * the static helper takes the fragment.
     */
    val viewModel: MyTicketViewModel by viewModels()

    /**
     * Only myTicketMode.requiresUserAction is read, in both onViewCreated and onResume, to split
     * the guest cases.
     */
    private val args: MyTicketFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_my_ticket, container, false)
        // Tracks the id of the child view checked last, to report it when it is missing
        var missingId = R.id.adViewParent
        // Example: if ticket_view is absent, the three earlier lookups succeed, missingId is
        // R.id.ticket_view when the lookup fails, and the exception at the end names that
        // resource.
        val adViewParent = ViewBindings.findChildViewById<ComposeView>(view, R.id.adViewParent)
        if (adViewParent != null) {
            missingId = R.id.myTicketNestedScrollView
            // The scroll view is only checked for presence; it is not passed into the binding.
            if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.myTicketNestedScrollView) != null) {
                missingId = R.id.recommend_recyclerView
                val recommendRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recommend_recyclerView)
                if (recommendRecyclerView != null) {
                    missingId = R.id.ticket_view
                    val ticketView = ViewBindings.findChildViewById<ComposeView>(view, R.id.ticket_view)
                    if (ticketView != null) {
                        missingId = R.id.titleBar
                        val titleBar = ViewBindings.findChildViewById<ComposeView>(view, R.id.titleBar)
                        if (titleBar != null) {
                            // Casts the root, so a layout whose root is not a ConstraintLayout
                            // throws ClassCastException here.
                            val layout = view as ConstraintLayout
                            binding = PeltaRiaResultItemBinding(
                                layout,
                                adViewParent,
                                recommendRecyclerView,
                                ticketView,
                                titleBar,
                                1
                            )
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // With this strategy the compositions are disposed with the view's lifecycle, the same
        // span in which the binding is held.
        val strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        val ticketView = binding!!.ticketView as ComposeView
        ticketView.setViewCompositionStrategy(strategy)
        ticketView.setContent { MyTicketScreen(this@MyTicketFragment, ticketView) }
        val adViewParent = binding!!.adViewParent as ComposeView
        adViewParent.setViewCompositionStrategy(strategy)
        adViewParent.setContent { MyTicketAdBanner() }
        val titleBar = binding!!.titleBar as ComposeView
        titleBar.setViewCompositionStrategy(strategy)
        titleBar.setContent { MyTicketTitleBar(this@MyTicketFragment) }

        com.google.firebase.perf.metrics.h_2.i()
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again for a new view. After handleAction clears the action, a later state carries
        // ClearAction, which leads to no navigation.
        viewLifecycleOwner.lifecycleScope.launch {
            // Handle the pending action carried by the UI state
            viewModel.mutableUiState.collect { state ->
                val action = when (state) {
                    is OfflineState -> state.action
                    is TicketsAvailableState -> state.action
                    else -> null
                }
                if (action != null) {
                    handleAction(this@MyTicketFragment, action)
                }
            }
        }

        // Only an online guest whose mode does not require user action reaches the login dialog.
        // The other guest cases get the offline dialog in onResume.
        if (!AppPrefs.isLoggedIn() && !AppPrefs.isOffline() && !args.myTicketMode.requiresUserAction) {
            val navController = findNavController()
            val currentDestination = navController.currentDestination
            // Stops a second login dialog from being opened while it is already the current
            // destination.
            if (currentDestination == null || currentDestination.id != R.id.login_only_dialog) {
                // Drop a stale login result before opening the login dialog again
                val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
                if (savedStateHandle != null && savedStateHandle.contains("authResult")) {
                    savedStateHandle.remove<Any>("authResult")
                }
                GeneralUtils.sendResultToReceiver(navController, "navController", R.id.nav_login_dialog, null)
            }
            // Registered even when the dialog was not opened here, so a result from a login dialog
            // that is already showing still reaches MyTicketResultCallback.
            observeNavResult(R.id.myTicketFragment, "authResult", MyTicketResultCallback(this, 1))
        }

        // Registered for every user, after the guest-only login handling. The three observers
        // differ only in key and in the integer passed to MyTicketSnackbarAction.
        observeNavResult(R.id.myTicketFragment, "RECEIVE_TICKET_CHANGE_DEVICE_RESULT", MyTicketSnackbarAction(view, this, 0))
        observeNavResult(R.id.myTicketFragment, "TICKET_CHANGE_DEVICE_RESULT", MyTicketSnackbarAction(view, this, 1))
        observeNavResult(R.id.myTicketFragment, "CP_APPLICATION_DELETED_RESULT", MyTicketSnackbarAction(view, this, 2))
    }

    override fun onResume() {
        com.google.firebase.perf.metrics.h_2.i()
        super.onResume()
        // Runs on every resume, so returning from a ticket screen or a dialog reloads the view
        // model's state.
        viewModel.refresh()
        val isLoggedIn = AppPrefs.isLoggedIn()
        // The guest cases left out of the login path in onViewCreated. The message's newlines
        // become a literal backslash followed by n before it is passed on, so "a\nb" is sent as
        // "a\\nb".
        if (!isLoggedIn && (AppPrefs.isOffline() || args.myTicketMode.requiresUserAction)) {
            val message = getString(R.string.my_ticket_empty_offline)
            showCommonDialogForFragment(
                message = message.replace("\n", "\\n"),
                positiveButton = getString(R.string.dialog_ok_button),
                resultKey = "result_is_guest_offline",
            )
            // Uses the same key as the dialog's resultKey, so the OK answer reaches
            // MyTicketResultCallback. The observer is registered again on each resume that shows
            // the dialog.
            observeNavResult(R.id.myTicketFragment, "result_is_guest_offline", MyTicketResultCallback(this, 0))
        }

        // No screen tracking for a logged-in user while offline
        if (AppPrefs.isLoggedIn() && (AppPrefs.isOffline() || args.myTicketMode.requiresUserAction)) {
            return
        }
        // Reached by every guest, whether or not the dialog was shown, and by logged-in users who
        // are online and not in a user-action mode.
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.MY_TICKET)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view lifecycle ends before the fragment's, so the view references are dropped here
        // and rebuilt if the view is created again.
        binding = null
    }

    companion object {

        // Performs the pending action, then marks it as consumed in the UI state
        @JvmStatic
        fun handleAction(fragment: MyTicketFragment, action: TicketScreenAction) {
            // Each branch only navigates. Whichever branch ran, including ClearAction, the state
            // update below still clears the action.
            when (action) {
                is ClearAction -> Unit
                // A bought ticket's purchase details: the sheet of its purchases, a tap on one opening its detail
                is GoTicketPurchaseDetailScreen -> {
                    // Null image URL, name or purchase details become an empty string or an empty
                    // array, so the sheet's arguments are never null.
                    val info = action.myTicketInfo
                    fragment.findNavController().navigate(
                        ActionGlobalToTicketPurchaseHistoryBottomSheetDialog(
                            info.imageUrl.orEmpty(), info.name.orEmpty(), info.purchaseDetails.orEmpty().toTypedArray()
                        )
                    )
                }
                // A bike-share reservation: its ticket
                is GoDocomoBikeReservationScreen -> action.docomoBikeData.reserveId?.let {
                    // Runs only when reserveId is non-null. With a null id nothing opens, but the
                    // action is still cleared afterwards.
                    fragment.findNavController().navigate(ActionGlobalToDocomoBSReserveTicketFragment(it))
                }
                // A bought ticket's start: the ticket's use screen by its barcode kind, which first shows the terms of use
                is GoStartUsingTicketScreen -> MobilityNavigator.navigateToTicketDetail(
                    fragment.findNavController(), action.qrKind, action.myTicketInfo, action.termsOfUse, myTicketMode = action.ticketMode
                )
                // A ticket in use: its use screen by its barcode kind
                is GoUsingTicketScreen -> MobilityNavigator.navigateToTicketDetail(
                    fragment.findNavController(), action.qrKind, action.myTicketInfo, myTicketMode = action.ticketMode
                )
                // A bought catalog ticket's start: the catalog, which first shows the terms of use
                is GoStartUsingCatalogTicketScreen -> fragment.findNavController().navigate(
                    ActionGlobalToCatalogTicketFragment(action.myTicketInfo, action.termsOfUse, action.ticketMode)
                )
                // A catalog ticket in use: its catalog
                is GoUsingCatalogTicketScreen -> MobilityNavigator.navigateToMyTicket(fragment.findNavController(), action.myTicketInfo, action.ticketMode)
                // An in-use commuter pass: the pass, shown large
                is GoCPUsingScreen -> fragment.findNavController().navigate(CpUsingDirections(action.myTicketInfo, action.ticketMode))
                is TicketChangeDeviceScreen -> {
                    // Let the ticket graph start at the change-device screen before opening it
                    val ticketGraph = fragment.findNavController().graph.findNode(R.id.nav_ticket)
                    (ticketGraph as NavGraph).setStartDestination(R.id.cyroTixDeviceFragment)
                    // The start destination stays changed on the controller's graph object after
                    // this call, so a later navigation to nav_ticket also begins at
                    // cyroTixDeviceFragment.
                    fragment.findNavController().navigate(R.id.nav_ticket, null, null)
                }
            }
            // Only OfflineState and TicketsAvailableState carry an action. copy keeps their other
            // fields, and any other state is returned unchanged.
            fragment.viewModel.mutableUiState.update { state ->
                when (state) {
                    is OfflineState -> state.copy(action = ClearAction)
                    is TicketsAvailableState -> state.copy(action = ClearAction)
                    else -> state
                }
            }
        }
    }
}
