/*
 * Packs many unrelated zero-argument callbacks into one function object: the integer kind picks a
 * branch, which casts target and arg to the types that branch expects and acts on them. Branches
 * cover payment selection, map facility taps, ticket navigation, delayed map work, layout
 * positioning, selection, text classification actions and result forwarding. A target or arg of
 * the wrong type fails with a cast exception when invoked.
 */
package account.payment.ui

import account.action.ActionCallbackHolder
import account.login.LoginResult
import account.payment.card.PaymentSuspendLambda
import analytics.AnalyticsLogger
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassification
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.metrics.h_2
import common.tasks.DelayedTask
import consumer.ConsumerHolder
import consumer.sink.ValueSink
import consumer.value.ConsumedValue
import java.util.Objects
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import zallato.`fun`.myroute.view.fragment.map.ViewOnAMapFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import layout.LayoutPositioner
import layout.geometry.OffsetMath
import layout.node.NodeCoordinates
import layout.unit.IntPosition
import map.action.MapActionLambda
import map.navigation.MainMapDirections
import platform.ActivityOptionsHelper
import selection.SelectionDispatcher
import selection.SelectionItem
import ticket.PassType
import ticket.navigation.TicketNavigator
import ui.common.DebugTrace
import ui.common.NavHelper
import ui.common.TicketArgsMapper

/** Zero-argument callbacks selected by [kind], applied to [target] and [arg]. */
class LambdaDispatcher(val kind: Int, val target: Any?, val arg: Any?) : () -> Any? {
    /**
     * Covers the casts of arg to a function type in kinds 6 and 7, whose parameter and result
     * types cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val viewModel = target as PaymentInfoViewModel
                // Kind 0 records the chosen card before closing the selection.
                viewModel.selectedPayment(arg as CreditCardPaymentInfo)
                viewModel.dismiss()
                Unit
            }
            1 -> {
                val viewModel = target as PaymentInfoViewModel
                val value = arg as String
                // Kind 1 dismisses first, then launches the suspend work in viewModelScope, so
                // invoke returns at once and the work is cancelled if the view model is cleared.
                viewModel.dismiss()
                viewModel.viewModelScope.launch { PaymentSuspendLambda(viewModel, value, 4).run() }
                Unit
            }
            2 -> {
                (target as View.OnClickListener).onClick(arg as ImageView)
                Unit
            }
            3 -> {
                val fragment = target as MainMapBottomSheetFragment
                val facility = arg as Facility
                val root: FrameLayout = fragment.binding.root
                Objects.toString(root)
                Objects.toString(facility)
                h_2.D(arrayOf<Any>())
                // Facilities needing reservation info are checked first, with a callback holding
                // the root view and facility; others open straight away. The analytics event below
                // is logged in both cases.
                if (facility.isNaviTimeReservationInfoRequired) {
                    fragment.viewModel.checkNaviTimeReservation(
                        facility,
                        MapActionLambda(fragment, root, facility, 27)
                    )
                } else {
                    fragment.openFacility(root, facility)
                }
                // Only the exact type DBS logs the reserve event; any other type logs the
                // external-service event.
                if (facility.type == "DBS") {
                    AnalyticsLogger.logEvent("tap_map_mobility_reserve", facility.name, facility.facilityId)
                } else {
                    AnalyticsLogger.logEvent(
                        "tap_map_mobility_open_external_service",
                        facility.name,
                        facility.facilityId
                    )
                }
                Unit
            }
            4 -> {
                val fragment = target as MainMapFragment
                val view = arg as View
                DebugTrace.trace(arrayOf(fragment, view))
                val viewModel = fragment.viewModel
                // Users who still need to log in go to login, and the ticket checks are skipped.
                if (viewModel.session.state.value.isLoginRequired) {
                    NavHelper.findNavController(view).navigate(MainMapDirections.actionToLogin())
                } else {
                    val value = viewModel.ticketRepository.selectedTicket.value
                    // Navigation needs a selected ticket with at least one used-ticket entry, a
                    // non-empty ticketKey and a typeDetail; a ticket whose ticketKey is "" does
                    // nothing.
                    if (value != null && value.usedTicketInfo.firstOrNull() != null) {
                        if (!value.ticketKey.isNullOrEmpty() && value.typeDetail != null) {
                            // Each pass type picks its own destination from the same mapped
                            // arguments; only TICKET also passes qrKind, and unlisted types do
                            // nothing.
                            when (PassType.fromType(value.type)) {
                                PassType.TICKET -> TicketNavigator.navigateToTicket(
                                    NavHelper.findNavController(view),
                                    value.qrKind,
                                    TicketArgsMapper.toArgs(value)
                                )
                                PassType.CATALOG -> TicketNavigator.navigateToCatalog(
                                    NavHelper.findNavController(view),
                                    TicketArgsMapper.toArgs(value)
                                )
                                PassType.COMMUTER_PASS -> NavHelper.findNavController(view)
                                    .navigate(MainMapDirections.actionToGaldeBex(TicketArgsMapper.toArgs(value)))
                                else -> {}
                            }
                        }
                    }
                }
                Unit
            }
            5 -> {
                val fragment = target as ViewOnAMapFragment
                val mapFragment = arg as BaseMapFragment
                // Kind 5 posts the task to the main looper 100 ms later, so it runs on the main
                // thread after the current message, whichever thread calls invoke.
                Handler(Looper.getMainLooper()).postDelayed(DelayedTask(26, fragment, mapFragment), 100L)
                Unit
            }
            6 -> {
                (target as Ref.ObjectRef<Any?>).element = (arg as () -> Any?)()
                Unit
            }
            7 -> {
                // Kind 7 obtains the coordinates from arg only at call time, asks the positioner
                // for their position, rounds it to whole units and wraps it as IntPosition.
                val position = OffsetMath.round(
                    (target as LayoutPositioner).positionOf((arg as () -> Any?)() as NodeCoordinates)
                )
                IntPosition(position)
            }
            8 -> {
                (target as SelectionDispatcher).onSelect(arg as SelectionItem)
                Unit
            }
            9 -> {
                val context = target as Context
                val classification = arg as TextClassification
                // The request code is the text's hash, or 0 when there is no text; with
                // update-current, a later classification with the same code and an equal intent
                // reuses the existing PendingIntent with its extras replaced.
                val text = classification.text
                // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                val activity = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    201326592
                )
                // From API 34 the send carries options built by ActivityOptionsHelper and a
                // cancelled intent is only logged; below 34 a CanceledException propagates out of
                // invoke.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $activity error: $e")
                    }
                } else {
                    activity.send()
                }
                Unit
            }
            10 -> {
                ((target as ConsumerHolder).target as ValueSink).accept(arg as ConsumedValue)
                Unit
            }
            else -> {
                (target as ActionCallbackHolder).callback(arg as LoginResult)
                Unit
            }
        }
    }
}
