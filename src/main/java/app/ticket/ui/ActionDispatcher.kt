/*
 * Routes one Function1 call to one of many unrelated handlers chosen by caseId, feeding each
 * handler the two values fixed at construction plus the call's argument. Each branch casts
 * firstArg, secondArg and arg to the types it expects, so pairing an id with the wrong values
 * fails with ClassCastException only when invoke runs, not at construction. The branches cover
 * ticket-purchase navigation, list popups, dialog results, bookkeeping of composition reads and
 * invalidations, canvas drawing and link styling. Most branches return Unit, but case 8 returns
 * null and cases 19 and 27 return a DisposableHandle, so callers must know which id they built.
 */
package app.ticket.ui

import analytics.Analytics
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Shader
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableLongState
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import callbacks.ActionCallback
import events.EventChannel
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.metrics.MetricsDelegate
import app.content.DialogHelper
import app.content.MobilityNavigator
import app.galdebex.ui.GaldeBexViewModel
import composables.RestartableLambda
import coroutines.Launcher
import jalnoza.CPUsingUiState
import datastore.Sink
import app.accountsetup.CampaignFilterAction
import app.accountsetup.DialogState
import dialog.DialogResult
import app.navigation.args.ActionGlobalToCPUsageHistoryDetailFragment
import app.navigation.args.TicketUsageHistoryDetailDirections
import dispatch.ActionLambda
import dispatch.KeyLambda
import drawing.CanvasScope
import effects.DisposableHandle
import errors.ThrowableUtils
import extensions.PaymentExtensions
import extensions.SafeNavigation
import graphics.LayerScope
import graphics.PaintSource
import graphics.PathHandle
import graphics.ShaderPaintSource
import payment.history.PaymentHistoryFragment
import payment.history.TicketUsageHistoryFragment
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import zallato.`fun`.myroute.feature.ticket.using.galdebex.CPUsingFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.ReserveCommonDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.CarShareReserveDateSelectFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import kotlin.jvm.internal.Ref
import lambdas.DispatchLambda
import lambdas.ProviderHolder
import layoutdraw.LayoutDrawScope
import lazylist.ItemListScope
import lifecycle.ViewModelScopes
import menus.MenuSelectLambda
import navargs.ListArgsLambda
import observers.ScopeTarget
import app.ticket5.PaymentDto
import app.map2.MapPinItem
import placement.PlaceScope
import placement.PlaceableItem
import preferences.EventSource
import purchase.FacilityDto
import ticket.detail.OpeningPayPayUrl
import ticket.detail.OpeningRedirectUrl
import ticket.detail.PaymentState
import ticket.detail.PurchaseEvent
import purchase.WaitingMessageHolder
import receivers.ReceiverHolder
import refund.OnRefundCancelClick
import pelviRa.OnRefundConfirmClick
import runtime.ComposeState
import runtime.CompositionHandle
import runtime.RecompositionRunner
import runtime.RecordingComposition
import runtime.RunnerState
import runtime.ScopeObserver
import runtime.StateObserver
import runtime.snapshot.ValueWithCallback
import scatter.MutablePackedSet
import scatter.PackedSet
import scrolling.Scroll
import app.myroute.coroutine.SuspendDispatchLambda
import app.dalvonia.DalvoNiaDetailUiState
import textfield.LegacyState
import textfield.LinkHighlighter
import textfield.PlacementPairs
import textfield.PointerHandle
import textfield.PointerHolder
import textfield.StyleScope
import textstyle.ActionHolder
import textstyle.ActionItem
import textstyle.ActionTarget
import textstyle.ScreenModel
import ticketitems.TicketItemLambda
import app.screen.AnalyticsEvent
import app.ui.density.ElapsedTime
import app.ui7.FacilityMapper
import utils.ListenerHook
import app.ui7.MapIntentUtils
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * Dispatches a captured case id to one of the stored lambda bodies.
 */
class ActionDispatcher(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments so that the list becomes firstArg and the fragment secondArg, the
     * layout that case 0 reads; cases 6 and 7 read the same layout, while 4 and 21 expect the
     * fragment first instead.
     */
    constructor(fragment: Fragment, list: List<*>, caseId: Int) : this(caseId, list, fragment)

    /**
     * Fixes the case id to 28 and stores the range as firstArg and the interaction holder as
     * secondArg, the order that branch 28 casts them in; the highlighter argument is not stored.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") highlighter: LinkHighlighter,
        range: ActionHolder,
        interaction: PointerHolder,
    ) : this(28, range, interaction)

    /**
     * The nullable locals declared before the when are scratch shared by several branches; in
     * particular candidate is reused in cases 14, 18, 28 and the else branch, each of which
     * depends on it still being null when the branch starts.
     */
    override fun invoke(arg: Any?): Any? {
        var fallbackLeft = 0.0f
        var index = 0
        var applicationId: String? = null
        var pressedStyle: ActionTarget? = null
        var clipShape: PointerHandle? = null
        var closeCause: Throwable? = null
        var candidate: Any? = null
        when (caseId) {
            0 -> {
                // Case 0 fills a lazy list: one row per ticket, followed by a single footer row.
                val tickets = firstArg as List<*>
                val dialog = secondArg as TicketBuyingBottomSheetDialog
                val scope = arg as ItemListScope
                val size = tickets.size
                val keyLambda = KeyLambda(3, tickets)
                val itemLambda = TicketItemLambda(tickets, dialog, 8)
                // The row count comes straight from tickets.size, so an empty list still produces
                // the footer added below but no ticket rows.
                scope.items(size, null, keyLambda, RestartableLambda(802480018, true, itemLambda))
                val footerLambda = FooterItemLambda(dialog, 0)
                // Added after the ticket items, so the footer always appears below every ticket
                // row.
                ItemListScope.addItem(scope, null, RestartableLambda(-847541955, true, footerLambda), 3)
                return Unit
            }
            1 -> {
                val fragment = firstArg as TicketBuyingFragment
                val holder = secondArg as WaitingMessageHolder
                val result = arg as DialogResult
                // Only a Positive result confirms; every other result, including a negative or
                // dismissed one, falls through to cancel.
                if (result == DialogResult.Positive) {
                    // Throws ClassCastException if the holder's facility is not a FacilityDto,
                    // before confirm is reached.
                    fragment.viewModel.confirm((holder.facility as FacilityDto).key)
                } else {
                    fragment.viewModel.cancel()
                }
                return Unit
            }
            2 -> {
                val fragment = firstArg as TicketBuyingFragment
                val event = secondArg as PurchaseEvent
                // The cast throws unless the purchase event is the redirect variant, so this
                // branch must only be built for that event.
                val redirect = event as OpeningRedirectUrl
                val startUrl = redirect.startUrl
                val orderNo = redirect.orderNo
                // The start destination of the nested nav_ticket graph is changed before
                // navigating, so entering that graph opens the 3DS web view rather than whatever
                // start it had before; reversing these two steps would open the old start.
                val destination = fragment.findNavController().graph.findNode(R.id.nav_ticket)
                (destination as NavGraph).setStartDestination(R.id.ticket3dsWebViewFragment)
                // The web view reads startUrl and orderNo from these bundle keys, so the names
                // must match what that screen expects.
                val bundle = bundleOf(Pair("startUrl", startUrl), Pair("orderNo", orderNo))
                fragment.findNavController().navigate(R.id.nav_ticket, bundle, null)
                return Unit
            }
            3 -> {
                val fragment = firstArg as TicketBuyingFragment
                val state = secondArg as PaymentState
                val payPayUrl = state as OpeningPayPayUrl
                val startUrl = payPayUrl.startUrl
                val orderNo = payPayUrl.orderNo
                // Same sequence as case 2, but the nested graph is pointed at the payment check
                // dialog, and the state must be the PayPay-URL variant or the cast throws.
                val destination = fragment.findNavController().graph.findNode(R.id.nav_ticket)
                (destination as NavGraph).setStartDestination(R.id.ticketBuyingPaymentCheckDialog)
                val bundle = bundleOf(Pair("startUrl", startUrl), Pair("orderNo", orderNo))
                fragment.findNavController().navigate(R.id.nav_ticket, bundle, null)
                return Unit
            }
            4 -> {
                // The three captured values are handed to ListenerHook before any work is done, in
                // the order fragment, tickets, view.
                val captured = arrayOfNulls<Any?>(3)
                val fragment = firstArg as UsingTicketFragment
                captured[0] = fragment
                // The tickets are both recorded in the capture array and cast; anything other than
                // an ArrayList throws at this point.
                val tickets = secondArg.also { captured[1] = it } as ArrayList<*>
                val view = arg.also { captured[2] = it } as View
                ListenerHook.onInvoke(captured)
                // The actual work is deferred to the fragment's request handler through a case-29
                // DispatchLambda carrying the tickets and the fragment.
                fragment.requestHandler.request(DispatchLambda(29, tickets, fragment))
                return Unit
            }
            5 -> {
                val callback = firstArg as Function2<Any?, Any?, Any?>
                val state = secondArg as DialogState
                val date = arg as LocalDate
                // Forwards the filter action's target together with the picked date; a DialogState
                // that is not a CampaignFilterAction throws here.
                callback.invoke((state as CampaignFilterAction).target, date)
                return Unit
            }
            6 -> {
                val captured = arrayOfNulls<Any?>(3)
                // Case 6 expects the fragment in secondArg and the items in firstArg, the order
                // produced by the three-argument list constructor.
                val fragment = secondArg as PaymentHistoryFragment
                captured[0] = fragment
                val items = firstArg as List<*>
                captured[1] = items
                val view = arg as View
                captured[2] = view
                ListenerHook.onInvoke(captured)
                val context = fragment.requireContext()
                // Opens a popup anchored to the tapped view; the menu selection goes to a
                // MenuSelectLambda with id 8 bound to this fragment.
                DialogHelper.showListPopup(context, items, view, true, MenuSelectLambda(fragment, 8))
                return Unit
            }
            7 -> {
                val captured = arrayOfNulls<Any?>(3)
                val fragment = secondArg as TicketUsageHistoryFragment
                captured[0] = fragment
                val items = firstArg as List<*>
                captured[1] = items
                val view = arg as View
                captured[2] = view
                ListenerHook.onInvoke(captured)
                val context = fragment.requireContext()
                // Identical to case 6 except for the fragment type and the MenuSelectLambda id, 9
                // here, which picks a different selection handler.
                DialogHelper.showListPopup(context, items, view, true, MenuSelectLambda(fragment, 9))
                return Unit
            }
            8 -> {
                val source = firstArg as EventSource
                val value = secondArg as String
                val sink = arg as Sink
                // The value is written to the sink under VALUE_KEY first and then passed again to
                // saveExtra, so saveExtra sees the sink with that key already set.
                sink.set(EventSource.VALUE_KEY, value)
                source.saveExtra(sink, value)
                // Unlike most branches this one returns null rather than Unit.
                return null
            }
            9 -> {
                val callback = firstArg as Function1<Any?, Any?>
                val analytics = secondArg as Analytics
                val list = arg as List<*>?
                if (list == null) {
                    callback.invoke(OnRefundCancelClick)
                    // The analytics event is logged only on cancel; the confirm path sends no
                    // event from here.
                    Analytics.log(analytics, AnalyticsEvent.TAP_DIALOG_CONFIRM_TEIKI_REFUND_CANCEL)
                } else {
                    callback.invoke(OnRefundConfirmClick(list))
                }
                return Unit
            }
            10 -> {
                val fragment: Fragment = firstArg as ReserveCommonDetailFragment
                val mobility = secondArg as Mobility
                val result = arg as DialogResult
                Objects.toString(result)
                val logArgs = arrayOfNulls<Any?>(0)
                MetricsDelegate.debug(logArgs)
                // Only a Positive dialog result opens the mobility, and it does so from the
                // fragment's root view; requireView throws if the fragment has no view at that
                // point.
                if (result == DialogResult.Positive) {
                    val view = fragment.requireView()
                    MobilityNavigator.openMobility(view, mobility)
                }
                return Unit
            }
            11 -> {
                val observer = firstArg as ScopeObserver
                val target = secondArg as ScopeTarget
                // Queues the changed value together with its scope target; nothing is invalidated
                // here, the pending list is processed elsewhere.
                observer.pendingChanges.add(ValueWithCallback(arg, target))
                return Unit
            }
            12 -> {
                val changed = firstArg as Set<*>
                val observer = secondArg as ScopeObserver
                // Values that are not in the changed set are ignored, so only scopes that read a
                // changed value get invalidated.
                if (changed.contains(arg)) {
                    val scopeMap = observer.scopeMap
                    val invalidated = observer.invalidated
                    // The scope map holds either one target or a packed set of targets per value,
                    // and the two shapes are handled separately below.
                    val scopes = scopeMap.get(arg)
                    if (scopes != null) {
                        if (scopes is MutablePackedSet) {
                            val set: PackedSet = scopes
                            val elements = set.elements
                            val metadata = set.metadata
                            // Metadata is read in 64-bit words, each describing eight slots. If
                            // the array holds fewer than two words, lastGroup is negative and the
                            // loop is skipped entirely.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // The mask test skips a whole word when none of its eight
                                    // metadata bytes marks a used slot, so empty groups cost one
                                    // comparison.
                                    if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        // Slots in the last group are only partly used
                                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // The lowest byte of the word describes the current
                                            // slot; a value below 128 marks a used slot, and
                                            // shifting right by 8 moves on to the next slot.
                                            if ((0xffL and word) < 128L) {
                                                // Element index is group * 8 + slot; for example
                                                // slot 3 of group 2 reads elements[19].
                                                invalidated.add(elements[(group shl 3) + slot] as ScopeTarget)
                                            }
                                            word = word shr 8
                                        }
                                        // A short count only happens on the last group, so
                                        // finishing its slots ends the scan.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            // A single target is stored directly instead of being wrapped in a
                            // set, so it is added as is.
                            invalidated.add(scopes as ScopeTarget)
                        }
                    }
                }
                return Unit
            }
            13 -> {
                val composition = firstArg as CompositionHandle
                val readSet = secondArg as MutablePackedSet?
                (composition as RecordingComposition).recordRead(arg)
                readSet?.add(arg)
                return Unit
            }
            14 -> {
                val runner = firstArg as RecompositionRunner
                val cause = secondArg as Throwable?
                val error = arg as Throwable?
                synchronized(runner.lock) {
                    // When there is no cause, closeCause stays null and the runner is still shut
                    // down below, with a null close cause.
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation error is not attached; any other error is added to
                            // the cause as suppressed. E.g. cause A with error B ends with A
                            // stored and B suppressed on it, while cause A with a
                            // CancellationException stores A alone.
                            if (error !is CancellationException) {
                                closeCause = error
                                candidate = closeCause
                            }
                            if (candidate != null) {
                                ThrowableUtils.addSuppressed(cause, closeCause)
                            }
                        }
                        // Whatever happened with the error, the cause given in secondArg is the
                        // one finally stored on the runner.
                        closeCause = cause
                        candidate = closeCause
                    }
                    runner.closeCause = closeCause
                    // Set after closeCause so the shutdown state is published with its cause
                    // already in place.
                    runner.runState.set(RunnerState.ShutDown)
                }
                return Unit
            }
            15 -> {
                val onUrl = firstArg as Function2<Any?, Any?, Any?>?
                val state = secondArg as DalvoNiaDetailUiState
                val url = arg as String
                // A null callback makes the link tap a no-op; otherwise the state's spot is passed
                // along with the tapped URL.
                if (onUrl != null) {
                    onUrl.invoke(state.spot, url)
                }
                return Unit
            }
            16 -> {
                val content = firstArg as String
                val onLoad = secondArg as Function2<Any?, Any?, Any?>
                val view = arg as WebView
                // Blank or whitespace-only content is never loaded, so the web view keeps whatever
                // it already shows.
                if (!content.isBlank()) {
                    onLoad.invoke(view, content)
                }
                return Unit
            }
            17 -> {
                val viewModel = firstArg as GaldeBexViewModel
                val navController = secondArg as NavController
                val payment = arg as PaymentDto
                // Progress is reset before navigating, so the confirmation screen starts from a
                // cleared purchase progress.
                viewModel.purchaseState.progress.reset()
                val list = PaymentExtensions.ticketKeys(payment)
                // No ticket keys means the confirmation screen is opened through a case-19
                // ActionLambda carrying no keys; otherwise the keys are passed through a
                // ListArgsLambda.
                if (list.isEmpty()) {
                    SafeNavigation.safeNavigate(navController, R.id.priveLixConfirmationFragment, ActionLambda(19))
                } else {
                    SafeNavigation.safeNavigate(navController, R.id.priveLixConfirmationFragment, ListArgsLambda(1, list))
                }
                return Unit
            }
            18 -> {
                val fragment = secondArg as CPUsingFragment
                val ticketKeys = firstArg as List<*>
                val navController = arg as NavController
                // The application id is read from the view model's current UI state, which throws
                // if that state is not a CPUsingUiState.
                val ticketDetail: UsingTicketDetail? =
                    (fragment.viewModel.stateHolder.state.value as CPUsingUiState).usingTicketDetail
                if (ticketDetail != null) {
                    applicationId = ticketDetail.applicationId
                    candidate = applicationId
                }
                val directions: NavDirections
                // Only a non-null and non-empty application id leads to the CP usage detail; a
                // missing detail or an empty id falls back to the plain ticket usage history
                // detail. Both routes carry the same ticket keys as an array.
                if (candidate != null && applicationId!!.length != 0) {
                    val keys = (ticketKeys as Collection<MyTicketInfoTicketKey>).toTypedArray()
                    directions = ActionGlobalToCPUsageHistoryDetailFragment(applicationId!!, keys)
                } else {
                    val keys = (ticketKeys as Collection<MyTicketInfoTicketKey>).toTypedArray()
                    directions = TicketUsageHistoryDetailDirections(keys)
                }
                navController.navigate(directions)
                return Unit
            }
            19 -> {
                val context = firstArg as Context
                val dateState = secondArg as MutableLongState
                // The receiver updates the given date state when it fires; only the DATE_CHANGED
                // action is added to the filter.
                val receiver = ReceiverHolder(dateState, 10)
                val filter = IntentFilter()
                filter.addAction("android.intent.action.DATE_CHANGED")
                context.registerReceiver(receiver, filter)
                // The returned handle holds the same context and receiver that were registered, so
                // its owner has what is needed to undo the registration.
                return DisposableHandle(13, context, receiver)
            }
            20 -> {
                val bitmap = firstArg as Bitmap
                val offset = secondArg as ComposeState<Float>
                val scope = arg as CanvasScope
                var mode: Shader.TileMode
                // The also-block stores REPEAT in mode, so both the x and y tile modes are REPEAT
                // and the bitmap tiles in both directions.
                val shader: Shader = BitmapShader(bitmap, Shader.TileMode.REPEAT.also { mode = it }, mode)
                val matrix = Matrix()
                // Only the vertical offset is applied; e.g. an offset of 12.5 shifts the tiled
                // bitmap down by 12.5 pixels, while x stays 0.
                matrix.setTranslate(0.0f, (offset.value as Number).toFloat())
                shader.setLocalMatrix(matrix)
                // Fills the drawing area with the shifted pattern; because the shader repeats, a
                // growing offset makes the pattern appear to scroll.
                CanvasScope.fillRect(scope, ShaderPaintSource(shader), 0L, 0L, 0.0f, null, 126)
                return Unit
            }
            21 -> {
                val captured = arrayOfNulls<Any?>(3)
                val fragment = firstArg as CarShareReserveDateSelectFragment
                captured[0] = fragment
                val startDate = secondArg as OffsetDateTime
                captured[1] = startDate
                val view = arg.also { captured[2] = it } as View
                ListenerHook.onInvoke(captured)
                // The latest selectable pick-up time is 14 days after the start, at 23:45; e.g. a
                // start of day D at 10:00 gives D+14 at 23:45. Seconds and nanoseconds of the
                // start are kept.
                val time = startDate.plusDays(14L).withHour(23).withMinute(45)
                val time1 = fragment.pickUpSelectedDate
                val string = fragment.getString(R.string.car_share_pick_up_date)
                // The result key tells the picker where to report the chosen date, and the
                // fragment's current pick-up date is passed as the preselected value.
                fragment.showDateTimePicker(startDate, time, time1, string, "pick_up_date_result_key")
                return Unit
            }
            22 -> {
                val captured = arrayOfNulls<Any?>(3)
                val facility = firstArg as Facility
                captured[0] = facility
                val fragment = secondArg as ShareReserveMapFragment
                captured[1] = fragment
                val view = arg as View
                captured[2] = view
                ListenerHook.onInvoke(captured)
                Objects.toString(facility)
                Objects.toString(view)
                val logArgs = arrayOfNulls<Any?>(0)
                MetricsDelegate.debug(logArgs)
                val mobBizId = facility.mobBizId
                // Facilities of this one BizCompany open a separate sharing app with the
                // reservation window; all other facilities go through the generic mobility
                // navigator.
                if (BizCompany.fromId(mobBizId) == BizCompany.TOYOTA_SHARE) {
                    val urlScheme = facility.urlScheme
                    // A missing URL scheme becomes an empty string, whereas a missing store URL
                    // throws NullPointerException on the next line.
                    val scheme = urlScheme ?: ""
                    val storeUrl = facility.storeUrl!!
                    // Coordinates are widened to Double for LatLng.
                    val lng = LatLng(facility.lat.toDouble(), facility.lng.toDouble())
                    val startDateTime = fragment.args.startDateTime
                    val endDateTime = fragment.args.endDateTime
                    val bizName = facility.bizName
                    // A missing business name is passed as an empty string rather than null.
                    MapIntentUtils.openShareApp(view, scheme, storeUrl, lng, startDateTime, endDateTime, bizName ?: "")
                } else {
                    MobilityNavigator.openMobility(view, FacilityMapper.toMobility(facility))
                }
                return Unit
            }
            // There is no branch for id 23, so 23, like every other unlisted id, falls into the
            // link-highlighting else branch.
            24 -> {
                val previous = firstArg as Scroll
                val onChange = secondArg as Function1<Any?, Any?>
                val current = arg as Scroll
                // Uses equals, so onChange fires only when the new scroll value differs from the
                // captured previous one.
                if (previous != current) {
                    onChange.invoke(current)
                }
                return Unit
            }
            25 -> {
                val state = firstArg as LegacyState
                val paint = secondArg as PaintSource
                val scope = arg as LayoutDrawScope
                // Content is drawn first, so the rectangle filled below lies on top of it.
                scope.drawContent()
                if ((state.handleVisible.value as Boolean) || (state.cursorVisible.value as Boolean)) {
                    // The overlay is drawn when either the handle or the cursor is visible; with
                    // both hidden, only the content shows.
                    CanvasScope.fillRect(scope, paint, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            26 -> {
                val children = firstArg as List<*>
                val holder = secondArg as ProviderHolder
                val placeScope = arg as PlaceScope
                // Pairs each child placeable with an optional offset provider; a null result
                // places nothing.
                val list = PlacementPairs.build(children, holder.provider as Function0<Any?>)
                if (list != null) {
                    val size = list.size
                    // The index counter is the one declared at the top of invoke, which starts at
                    // 0 on each call.
                    while (index < size) {
                        val pair = list[index] as Pair<*, *>
                        val placeable = pair.first as PlaceableItem
                        val offsetProvider = pair.second as Function0<Any?>?
                        PlaceScope.place(
                            placeScope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as ElapsedTime).value else 0L,
                        )
                        index++
                    }
                }
                return Unit
            }
            27 -> {
                val observer = firstArg as StateObserver
                val channel = secondArg as EventChannel
                // Nothing is registered here; the returned handle just carries the observer and
                // the channel.
                return DisposableHandle(14, observer, channel)
            }
            28 -> {
                val range = firstArg as ActionHolder
                // Bit 1 of the flags marks focus, bit 2 hover and bit 4 press; e.g. a value of 5
                // means focused and pressed but not hovered.
                val flags = (secondArg as PointerHolder).interactionFlags
                val styleScope = arg as StyleScope
                val item = range.item as ActionItem
                val nodes = item.styles()
                // The base style of the link, or null if the item has no styles.
                val style: ActionTarget? = if (nodes != null) nodes.style else null
                var merged: ActionTarget? = null
                if ((flags.intValue and 1) != 0) {
                    val focusedNodes = item.styles()
                    if (focusedNodes != null) {
                        merged = focusedNodes.focusedStyle
                    }
                }
                if (style != null) {
                    // The base style is merged with the focused style (which may still be null),
                    // so the focused style is layered over the base.
                    merged = style.merge(merged)
                }
                var hovered: ActionTarget? = null
                if ((flags.intValue and 2) != 0) {
                    val hoveredNodes = item.styles()
                    if (hoveredNodes != null) {
                        hovered = hoveredNodes.hoveredStyle
                    }
                }
                if (merged != null) {
                    // The hovered style is layered over the combined base and focus style in the
                    // same way.
                    hovered = merged.merge(hovered)
                }
                if ((flags.intValue and 4) != 0) {
                    val pressedNodes = item.styles()
                    if (pressedNodes != null) {
                        pressedStyle = pressedNodes.pressedStyle
                        // The pressed style is also stored in candidate, so it is still used when
                        // no hover result exists.
                        candidate = pressedStyle
                    }
                }
                // With no base, focus or hover style, the pressed style (or null) is used alone;
                // otherwise it is merged last, so the pressed style sits on top.
                val combined = if (hovered != null) hovered.merge(pressedStyle) else candidate
                val ref = Ref.BooleanRef()
                // Builds the final style through an ActionCallback holding a fresh flag, the range
                // and the combined style, and stores the result on the style scope.
                styleScope.result = styleScope.builder.build(ActionCallback(ref, range, combined, 11))
                return Unit
            }
            else -> {
                val highlighter = firstArg as LinkHighlighter
                val range = secondArg as ActionHolder
                val layerScope = arg as LayerScope
                // A clip is produced only when the layout's input text equals the highlighter's
                // current text; a stale layout gives no path and no clip.
                val text = highlighter.text
                val layoutState = highlighter.layoutState
                val value = layoutState.value as ScreenModel?
                var path: PathHandle?
                if (text == (if (value != null) value.input.text else null)) {
                    val value1 = layoutState.value as ScreenModel?
                    if (value1 != null) {
                        val paragraphs = value1.multiParagraph
                        // The range is clipped to the laid-out text; a range that falls outside it
                        // gives null and no clip.
                        val clipped = LinkHighlighter.clipRange(range, value1)
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            // The path outlines every glyph from start up to, but not including,
                            // end; the last character is therefore at end - 1.
                            path = value1.pathForRange(start, end)
                            val startBox = value1.boundingBox(start)
                            val last = end - 1
                            val endBox = value1.boundingBox(last)
                            // On a single line, the smaller left edge of the two boxes is used,
                            // which works whichever way the text runs; a range spanning lines uses
                            // fallbackLeft, which is 0.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) {
                                Math.min(endBox.left, startBox.left)
                            } else {
                                fallbackLeft
                            }
                            val top = startBox.top
                            // Packed (x, y) offset with both coordinates negated
                            path.translate(((java.lang.Float.floatToRawIntBits(left).toLong() shl 32)
                                    or (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)) xor -0x7fffffff80000000L)
                        } else {
                            path = null
                        }
                    } else {
                        path = null
                    }
                } else {
                    path = null
                }
                if (path != null) {
                    // Wrapping the path also sets candidate, which is the only way the clip below
                    // is applied.
                    clipShape = PointerHandle(path)
                    candidate = clipShape
                }
                if (candidate != null) {
                    // The shape is set before clipping is turned on, so the layer is clipped to
                    // the link's outline.
                    layerScope.applyShape(clipShape as PointerHandle)
                    layerScope.applyClip(true)
                }
                return Unit
            }
        }
    }
}
