/*
 * Runs one of many small UI and view-model actions chosen by an integer case, so a single
 * Function0 type can stand in for many separate callbacks. Each instance pairs a target object
 * with a caseIndex, and invoke() casts the target to the type that case expects and then does that
 * case's work. The work includes launching a coroutine in a view model's scope, dismissing a
 * dialog, navigating, sending an analytics event or closing a dependency scope. Most cases return
 * Unit, while a few return a value read from the target. The target and caseIndex must match,
 * because every branch casts without checking and a mismatch throws ClassCastException.
 */
package app.route2

import androidx.navigation.ActionOnlyNavDirections
import app.coroutine.TicketTermsStateUpdate
import app.analytics.EventParams
import app.auth.AuthNavigator
import org.koin.core.logger.Logger
import app.core2.EventSender
import app.core2.NavControllers
import app.core2.NavigationUtils
import app.coroutine.TicketTermsViewModel
import coroutines.CoroutineLauncher
import app.coupon.detail.ErrorDialogEvent
import app.coupon2.SafeNavigateAction
import app.di.factory.InstanceHolder
import app.di.instance.InstanceTable
import app.di.registry.ScopeTable
import app.di.scope.ScopeInstance
import app.id.IdGenerator
import app.lifecycle.ext.LifecycleScopes
import app.logging.PerfLogger
import app.navigation4.CPApplicationDetailViewModel
import app.route.search.FacilityViewModel
import app.route.search.RouteEditViewModel
import app.screen.ScreenId
import app.ticket.state.DialogState
import app.ticket.state.NetworkErrorDialog
import app.ticket.ui.MultiCaseSuspendLambda
import app.cyrotix.ErrorDialog
import app.ixsavan.ActionHandler
import app.ixsavan.ActionInvoker
import app.ixsavan.ErrorDialogState
import app.ixsavan.TicketReceiveUiState
import app.toggle.ToggleState
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.internal.ads.k5_2
import com.google.firebase.perf.metrics.h_2
import pelviRa.RefundViewModel
import ui.geometry.Rect2
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.feature.login.view.fragment.login.MemberRegistFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFilterFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationLinkDetailFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationListFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponQrCodeDialog
import zallato.`59`.RentaTixFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketUsageHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.DocomoBSReserveTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.CarShareReserveDateSelectFragment

// Shared callback class; caseIndex selects which action runs on the given target.
class ActionDispatcher(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Function0<Any?> {
    /**
     * Dispatch is by caseIndex alone, so the pairing chosen at construction decides which object
     * is cast and touched.
     */
    override fun invoke(): Any? {
        // Any caseIndex with no branch of its own, including negative values, falls to the else
        // branch, which expects a CarShareReserveDateSelectFragment.
        return when (caseIndex) {
            0 -> {
                val viewModel = target as RouteEditViewModel
                val searchType = SearchTrsType.MULTIPLE_MODE
                // The search runs in the view model's own coroutine scope, so it is cancelled
                // together with the view model, and this case fixes the search type to
                // MULTIPLE_MODE.
                CoroutineLauncher.launch(LifecycleScopes.viewModelScope(viewModel), null, null, MultiCaseSuspendLambda(viewModel, searchType, null, 15), 3)
                Unit
            }
            1 -> {
                (target as ActionInvoker).invoke()
                Unit
            }
            // The stored dismiss callback is cast to Function0 before being invoked, so it must
            // take no arguments.
            2 -> {
                ((target as ErrorDialog).onDismissRequest as Function0<*>).invoke()
                Unit
            }
            3 -> {
                (target as ErrorDialogEvent).onDismissRequest.invoke()
                Unit
            }
            4 -> {
                // Sends the user from the coupon detail screen into the authentication navigator.
                AuthNavigator.navigateToAuth(target as CouponDetailFragment, 3)
                Unit
            }
            5 -> {
                val dialog = target as CouponQrCodeDialog
                val directions = ActionOnlyNavDirections(R.id.action_global_to_coupon_input_coupon_dialog)
                // The dialog's own destination id is given to the helper along with the wrapped
                // global action to the coupon input dialog.
                NavigationUtils.onDestinationReached(dialog, R.id.coupon_qr_code_dialog, SafeNavigateAction(directions, 2))
                Unit
            }
            6 -> {
                val viewModel2 = target as TicketTermsViewModel
                // The option list is read before the launch, so the coroutine gets the list
                // reference taken at the moment the callback ran.
                val optionList = viewModel2.termsInfo.detail.optionList
                CoroutineLauncher.launch(LifecycleScopes.viewModelScope(viewModel2), null, null, TicketTermsStateUpdate(viewModel2, optionList, 25), 3)
                Unit
            }
            7 -> {
                val viewModel3 = target as CPApplicationDetailViewModel
                // Records a screen view for the application detail screen, passing the view
                // model's galdeBexName as extra data.
                viewModel3.karteClient.trackScreen(ScreenId.APP_OTOKU_TEIKI_APPLICATION_DETAIL, viewModel3.galdeBexName)
                Unit
            }
            // Unlike most cases, this one returns a value: the fragment's default ViewModel
            // provider factory.
            8 -> (target as MemberRegistFragment).defaultViewModelProviderFactory
            9 -> {
                // Pops one level up the fragment's navigation back stack.
                NavControllers.findNavController(target as TimetableFilterFragment).navigateUp()
                Unit
            }
            10 -> {
                ((target as ErrorDialogState).onDismissRequest as Function0<*>).invoke()
                Unit
            }
            11 -> {
                val ticketReceiveUiState = target as TicketReceiveUiState
                // The back action is ignored while work is in progress; with isProcessing true the
                // case returns Unit and onClickBack never runs.
                if (!ticketReceiveUiState.isProcessing) {
                    ticketReceiveUiState.onClickBack.invoke()
                }
                Unit
            }
            12 -> {
                NavigationUtils.onDestinationReached(target as RentaTixFragment, R.id.rentaTixFragment, ActionHandler(1))
                Unit
            }
            13 -> {
                // A global action is used, so the ticket buying sheet needs no action id of its
                // own to reach the coupon input screen.
                NavControllers.findNavController(target as TicketBuyingBottomSheetDialog).navigate(ActionOnlyNavDirections(R.id.action_global_couponInputFragment))
                Unit
            }
            14 -> {
                (target as TicketBuyingFragment).showCancelPurchaseDialog()
                Unit
            }
            // Returns the target itself, so this case only checks that it is a Rect2.
            15 -> target as Rect2
            16 -> {
                val fragment = target as MyStationLinkDetailFragment
                val params = EventParams.of("tap_mystation_select_back", "eventName", "value")
                // The non-null assertion throws if no PerfLogger instance is set, and in that case
                // neither the event nor the navigation happens.
                PerfLogger.instance!!
                h_2.D(arrayOfNulls<Any>(0))
                // The event is sent before navigating, so it is recorded even if the navigation
                // step does nothing.
                EventSender.send("tap_mystation_select_back", params)
                NavigationUtils.onDestinationReached(fragment, R.id.MyStationLinkDetailFragment, ActionHandler(7))
                Unit
            }
            17 -> {
                // Follows the same order as the case above, with the add-station back tap event
                // and the list fragment's destination id.
                val fragment = target as MyStationListFragment
                val params = EventParams.of("tap_mystation_add_back", "eventName", "value")
                PerfLogger.instance!!
                h_2.D(arrayOfNulls<Any>(0))
                EventSender.send("tap_mystation_add_back", params)
                NavigationUtils.onDestinationReached(fragment, R.id.MyStationListFragment, ActionHandler(8))
                Unit
            }
            18 -> {
                NavControllers.findNavController(target as TicketPurchaseHistoryDetailFragment).navigateUp()
                Unit
            }
            19 -> {
                NavControllers.findNavController(target as TicketUsageHistoryDetailFragment).navigateUp()
                Unit
            }
            20 -> {
                val toggleState = target as ToggleState
                // Reports the opposite of the current value; a checked toggle calls
                // onCheckedChange(false).
                toggleState.onCheckedChange.invoke(!toggleState.checked)
                Unit
            }
            22 -> {
                (target as RefundViewModel).trackRefundHistory()
                Unit
            }
            // The target must be a NetworkErrorDialog, because the DialogState cast is narrowed
            // further before its dismiss callback is read.
            23 -> {
                (((target as DialogState) as NetworkErrorDialog).onDismissRequest as Function0<*>).invoke()
                Unit
            }
            // The ad view is hidden with visibility 8, the value of View.GONE, so it also stops
            // taking layout space.
            24 -> {
                val fragment = target as DocomoBSReserveTicketFragment
                val nativeAds = DocomoBSReserveTicketFragment.nativeAdUnit
                (fragment.binding.nativeAdLayout.nativeAdView as TemplateView).visibility = 8
                Unit
            }
            25 -> {
                (target as TicketReserveConfirmFragment).showQuitReserveDialog()
                Unit
            }
            // Returns the facility data currently held by the view model instead of Unit.
            26 -> (target as FacilityViewModel).facilityInfo.data
            27 -> {
                // Closes the root scope and removes it from the scope table.
                val rootScope = target as ScopeInstance
                val container = rootScope.container
                (container.logger as Logger).debug("|- (-) Scope - id:'_root_'")
                val linkedScopes = rootScope.linkedScopes
                val iterator = linkedScopes.iterator()
                // Closing fails if any linked scope remains: the first remaining element makes the
                // method throw before anything is cleared or marked closed.
                if (iterator.hasNext()) {
                    throw k5_2.e(iterator)
                }
                linkedScopes.clear()
                // The scope is marked closed only after its linked scopes have been emptied.
                rootScope.closed = true
                val threadLocal = rootScope.scopeStack
                // If a stack holder exists, the deque it returns for the calling thread is
                // cleared, and the holder is then dropped.
                if (threadLocal != null) {
                    val arrayDeque = threadLocal.get() as ArrayDeque<*>?
                    if (arrayDeque != null) {
                        arrayDeque.clear()
                    }
                }
                rootScope.scopeStack = null
                val scopeTable = container.scopes as ScopeTable
                val instanceTable = scopeTable.container.instances as InstanceTable
                val holders = (instanceTable.factories as ConcurrentHashMap<*, InstanceHolder>).values.toTypedArray()
                val arrayList = ArrayList<Any?>()
                for (holder in holders) {
                }
                val listIterator = arrayList.iterator()
                if (listIterator.hasNext()) {
                    throw k5_2.e(listIterator)
                }
                // The root entry leaves the scope map only after every step above has passed, so a
                // throw earlier leaves it registered.
                scopeTable.scopeMap.remove("_root_")
                Unit
            }
            28 -> {
                target as IdGenerator
                // Returns a fresh random UUID string; the cast only checks the target's type.
                UUID.randomUUID().toString()
            }
            else -> {
                (target as CarShareReserveDateSelectFragment).showQuitReserveDialog()
                Unit
            }
        }
    }
}
