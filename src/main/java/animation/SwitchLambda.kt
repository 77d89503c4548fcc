/*
 * Packs many small callbacks into one function object. Each constructor stores up to four captured
 * values in untyped slots plus a switch id, and invoke casts those slots and its single argument
 * according to that id before running the matching body. The bodies step animations, bind a camera
 * preview, dismiss overlays, drive scrolls, navigate, register set entries, measure pages, build
 * purchase-detail and top-page lists, confirm refunds, record stored usage history, start text
 * input sessions, read channels and open external links. Several bodies report back through Ref
 * holders or MutableState objects the caller keeps, so results are read from those after invoke
 * returns. The slot contents must match the branch the id selects, or invoke fails with a
 * ClassCastException.
 */
package animation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.camera.core.impl.y0_2
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment

import addcard.AddItemContent
import analytics.Trackers
import callbacks.IndexedCallback
import channels.ChannelReader
import com.google.firebase.perf.metrics.h_2
import composition.ComposableLambdaBody
import coroutines.CoroutineUtils
import coroutines.TaskScope
import dialogs.DialogResult
import edits.EditCommandHandler
import effects.SetEntryDisposer
import errors.TimeoutErrors
import events.EventHelpers
import gestures.ScrollAxis
import gestures.ScrollLogic
import gestures.ScrollMath
import gestures.ScrollReceiver
import history.PurchaseDetailUiState
import history.PurchaseHistoryItems
import history.PurchaseSectionContent
import http.RequestData
import itemlambdas.ListItemLambda
import keylambdas.KeyLambda
import keys.KeySelector
import lambdas.CameraBindRunnable
import lambdas.ScrollStopCheck
import lazylayout.ListMeasureState
import lazylist.ListScope
import lifecycle.ScopeUtils
import lifecycle.ScreenOwner
import navext.FragmentNav
import navhost.NavigatorHost
import navigation.Destination
import navigation.StackEntry
import nodes.LayoutNodeImpl
import overlay.OverlayController
import overlay.OverlayEntry
import prefs.EditablePrefs
import prefs.PrefKey
import preview.CameraPreviewView
import provider.CameraProviderHolder
import purchase.RefundTarget
import purchase.TicketHolder
import ticket.TicketPurchaseDetail
import purchasehistory.PurchaseDetailViewModel
import refund.RefundDoneCallback
import routes.RouteSummary
import rowcontent.RowItemContent
import runtime.ValueHolder
import sectionitems.SectionItemContent
import selection.CameraSelection
import setup.CameraProviders
import storage.DailyUsageStore
import support.ExternalLinks
import support.PrefKeys
import support.PrefReads
import textfield.InputSessionDisposer
import textfield.TextFieldStateHolder
import textinput.EditValue
import textinput.ImeConfig
import textinput.InputService
import textinput.InputSession
import toppage.TopPageItems
import toppage.TopPageUiState
import usingticket.TermsOfUseDirections
import window.WindowHandle

import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.feature.ticket.using.entryandexit.EntryExitUsingTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * One-argument lambda shared by several call sites; [switchId] selects which body runs
 * and the captured values are read according to that body.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda : (Any?) -> Any? {
    /**
     * Chooses the branch of invoke; ids 0 through 15 have their own branches and any other value
     * falls to the final else branch, which builds the top-page list.
     */
    val switchId: Int
    /**
     * The four slots have no fixed meaning; each branch casts them to its own types, and the slot
     * order is not always the parameter order (branch 5 keeps its flag in captured3, for example).
     */
    val captured0: Any?
    val captured1: Any?
    val captured3: Any?
    val captured2: Any?

    constructor(context: Context, owner: ScreenOwner, resultState: MutableState<Any?>, onResult: Function1<*, *>) {
        // Fixes the id to 2, the camera preview branch; resultState goes into captured3 and
        // onResult into captured2 because those are the slots branch 2 reads them from.
        switchId = 2
        captured0 = context
        captured1 = owner
        captured3 = resultState
        captured2 = onResult
    }

    /**
     * General constructor. The caller must pass values whose types match the branch that switchId
     * selects, because nothing is checked until invoke casts them.
     */
    constructor(captured0: Any?, captured1: Any?, captured2: Any?, captured3: Any?, switchId: Int) {
        this.switchId = switchId
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * Builds the page-measuring callback (id 7). sizes may be null, in which case branch 7 still
     * advances pageIndex but records no totals.
     */
    constructor(
        sizes: ArrayList<Int>?,
        pageIndex: Ref.IntRef,
        pages: List<*>,
        pageCount: Int,
        measureState: ListMeasureState
    ) {
        switchId = 7
        captured0 = sizes
        captured1 = pageIndex
        captured2 = pages
        captured3 = measureState
    }

    /**
     * Builds the navigation callback (id 5); navigated is kept in captured3 so the caller can
     * later see whether the callback ran.
     */
    constructor(navigated: Ref.BooleanRef, navigator: NavigatorHost, destination: Destination, args: Bundle?) {
        switchId = 5
        captured3 = navigated
        captured0 = navigator
        captured1 = destination
        captured2 = args
    }

    /**
     * The meaning of p depends on the branch: an animation scope, a frame time, a view, a list
     * scope and so on. Most branches return Unit, branch 10 returns null, and branches 6 and 11
     * return disposer objects.
     */
    override fun invoke(p: Any?): Any? {
        when (switchId) {
            0 -> {
                val animatedValue = this.captured0 as AnimatedValue
                val endState = this.captured1 as AnimationValueState
                val block = this.captured2 as ((Any?) -> Any?)?
                val clampingNeeded = this.captured3 as Ref.BooleanRef
                // p is the running animation's scope. updateState copies its progress into the
                // animated value's internal state before any bounds check.
                val scope = p as AnimationRunScope
                AnimationHelpers.updateState(scope, animatedValue.internalState)
                val current = scope.valueState
                // The current value is compared with what clampToBounds returns; a differing
                // result means the value has to be pinned, and the animation stops on that frame.
                val clamped = AnimatedValue.clampToBounds(animatedValue, current.value)
                // In the pinned case the clamped value is written to both the internal state and
                // endState, so the two agree once the animation is cancelled.
                if (clamped != current.value) {
                    animatedValue.internalState.valueState.value = clamped
                    endState.valueState.value = clamped
                    if (block != null) {
                        block.invoke(animatedValue)
                    }

                    // Cancelling after the block call lets the listener still see the pinned
                    // value. clampingNeeded then tells the caller that the run ended because of
                    // clamping.
                    scope.cancel()
                    clampingNeeded.element = true
                } else if (block != null) {
                    // When no clamping happens, the listener is still called on every frame.
                    block.invoke(animatedValue)
                }
                return Unit
            }
            1 -> {
                val playTimeState = this.captured0 as MutableState<Any?>
                val group = this.captured1 as InfiniteAnimationGroup
                val durationScale = this.captured2 as Ref.FloatRef
                val scope = this.captured3 as TaskScope
                // p is the frame time in nanoseconds. A non-null value in playTimeState overrides
                // it as the play time, but the group start time is always taken from the real
                // frame time.
                val frameTimeNanos = p as Long
                val overrideState = playTimeState.value as ValueHolder?
                val playTime = if (overrideState != null) (overrideState.value as Number).toLong() else frameTimeNanos
                val startTime = group.startTimeNanos
                val animations = group.animations
                // Restart all children when not started yet or when the duration scale changed.
                if (startTime == Long.MIN_VALUE || durationScale.element != AnimationHelpers.durationScale(scope.coroutineContext())) {
                    // Long.MIN_VALUE marks a group that has not started. Flagging each child with
                    // startOnNextFrame makes the child capture a fresh offset instead of resuming
                    // at an old time.
                    group.startTimeNanos = frameTimeNanos
                    val items = animations.items
                    val count = animations.size
                    for (index in 0 until count) {
                        (items[index] as ChildAnimation).startOnNextFrame = true
                    }

                    // Storing the scale lets the next frame detect a change by comparison and
                    // restart the children.
                    durationScale.element = AnimationHelpers.durationScale(scope.coroutineContext())
                }

                val scale = durationScale.element
                // With a scale of zero, each child jumps to its target and stays flagged, so it
                // restarts cleanly once animations are enabled again. runningState is not touched
                // in this path.
                if (scale == 0.0F) {
                    // Animations are disabled: jump straight to the target values.
                    val items = animations.items
                    val count = animations.size
                    for (index in 0 until count) {
                        val child = items[index] as ChildAnimation
                        val target = child.animation.targetValue
                        child.valueState.value = target
                        child.startOnNextFrame = true
                    }
                } else {
                    // Elapsed time is divided by the scale, so slower settings stretch time.
                    // Example: 600,000,000 ns elapsed with scale 2.0 gives 300,000,000 ns of
                    // animation time.
                    val scaledPlayTime = ((playTime - group.startTimeNanos) / scale).toLong()
                    val items = animations.items
                    val count = animations.size
                    var allFinished = true
                    for (index in 0 until count) {
                        val child = items[index] as ChildAnimation
                        if (!child.finished) {
                            // A finished child is skipped, so its value and finished flag stay
                            // frozen at their last update.
                            child.owner.refreshNeeded.value = false
                            if (child.startOnNextFrame) {
                                child.startOnNextFrame = false
                                // The offset is the group time at the child's first running frame,
                                // so the child's own time starts at zero. Example: offset
                                // 300,000,000 and group time 450,000,000 give a child time of
                                // 150,000,000.
                                child.playTimeOffset = scaledPlayTime
                            }

                            val childPlayTime = scaledPlayTime - child.playTimeOffset
                            val value = child.animation.valueAt(childPlayTime)
                            child.valueState.value = value
                            // Once isFinishedAt reports true, the child is no longer evaluated on
                            // later frames.
                            child.finished = child.animation.isFinishedAt(childPlayTime)
                        }

                        if (!child.finished) {
                            allFinished = false
                        }
                    }

                    // The group counts as running while at least one child is unfinished; an empty
                    // group reports not running.
                    group.runningState.value = !allFinished
                }
                return Unit
            }
            2 -> {
                val context = this.captured0 as Context
                val owner = this.captured1 as ScreenOwner
                val resultState = this.captured3 as MutableState<Any?>
                val onResult = this.captured2 as (Any?) -> Any?
                val previewView = p as CameraPreviewView
                // A one-element set built from y0_2(1) becomes the CameraSelection handed to the
                // bind runnable.
                val filters = LinkedHashSet<y0_2>()
                filters.add(y0_2(1))
                val cameraSelection = CameraSelection(filters)
                // Each invocation creates a new single-thread executor, which is passed on to
                // CameraBindRunnable.
                val cameraExecutor = Executors.newSingleThreadExecutor()
                val providerHolder = CameraProviderHolder.DEFAULT
                val cameraProviderFuture = CameraProviders.getInstance(context)
                // Binding waits until the provider future completes; the listener then runs on the
                // context's main executor, and CameraBindRunnable receives every captured value it
                // needs.
                cameraProviderFuture.addListener(
                    CameraBindRunnable(
                        cameraProviderFuture,
                        owner,
                        cameraSelection,
                        previewView,
                        resultState,
                        onResult,
                        cameraExecutor,
                        0
                    ),
                    context.mainExecutor
                )
                return Unit
            }
            3 -> {
                val onDismiss = this.captured0 as () -> Any?
                val shouldClose = this.captured1 as (() -> Any?)?
                val controller = this.captured2 as OverlayController
                val entry = this.captured3 as OverlayEntry
                val handle = p as WindowHandle
                // onDismiss always runs first. A null shouldClose counts as true, so the window
                // closes unless a supplied check returns false.
                onDismiss.invoke()
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    handle.close()
                }

                // The overlay entry is removed from the controller whether or not the window was
                // closed.
                controller.remove(entry)
                return Unit
            }
            4 -> {
                val consumed = this.captured0 as Ref.FloatRef
                val scrollLogic = this.captured1 as ScrollLogic
                val receiver = this.captured2 as ScrollReceiver
                val shouldStop = this.captured3 as ScrollStopCheck
                val scope = p as AnimationRunScope
                // p's value is the total animated distance so far, and consumed is what has
                // already been scrolled, so delta is the new portion for this frame.
                val delta = (scope.valueState.value as Number).toFloat() - consumed.element
                // Example: value 50 with consumed 30 gives a delta of 20. If performScroll returns
                // 20, the remainder is near zero and consumed becomes 50. If it returns 12, the
                // remainder of 8 cancels the scope and consumed stays at 30.
                if (!ScrollMath.isNearZero(delta)) {
                    // Stop when the scroll could not consume the whole delta.
                    if (!ScrollMath.isNearZero(delta - scrollLogic.performScroll(receiver, delta))) {
                        scope.cancel()
                        return Unit
                    }

                    consumed.element += delta
                }

                // The stop check runs on every frame, including frames whose delta was near zero,
                // and it receives the updated consumed total.
                if (shouldStop.invoke(consumed.element) as Boolean) {
                    scope.cancel()
                }
                return Unit
            }
            5 -> {
                val navigated = this.captured3 as Ref.BooleanRef
                val navigator = this.captured0 as NavigatorHost
                val destination = this.captured1 as Destination
                val args = this.captured2 as Bundle?
                val entry = p as StackEntry
                // The flag is set before navigate is called, so it is already true even if
                // navigation throws. An empty list is passed as the final argument.
                navigated.element = true
                navigator.navigate(destination, args, entry, emptyList())
                return Unit
            }
            6 -> {
                val entries = this.captured0 as MutableSet<Any?>
                val entry = this.captured1
                val otherEntries = this.captured2 as Set<*>
                val state = this.captured3 as MutableState<Any?>
                // Adding an entry that is already present leaves the set unchanged, since
                // MutableSet keeps no duplicates.
                entries.add(entry)
                // The returned SetEntryDisposer receives the same set, entry, other set and state
                // that this branch used.
                return SetEntryDisposer(entries, entry, otherEntries, state, 0)
            }
            7 -> {
                val sizes = this.captured0 as MutableList<Int>?
                val pageIndex = this.captured1 as Ref.IntRef
                val pages = this.captured2 as List<*>
                val measureState = this.captured3 as ListMeasureState
                // p is a layout node. A node without placeables counts as zero items, so its total
                // is zero.
                val node = p as LayoutNodeImpl
                val placeables = node.placeables
                val count = if (placeables != null) placeables.count() else 0
                var total = 0

                // Each packed size holds the width in the high half and the height in the low
                // half. Example: 0x0000006400000032 is width 100 and height 50, so a vertical list
                // adds 50 and a horizontal list adds 100.
                for (index in 0 until count) {
                    // Packed size: width in the high 32 bits, height in the low 32 bits.
                    val extent: Long = if (measureState.orientation == ScrollAxis.Vertical) {
                        val current = node.placeables
                        (if (current != null) current.sizeAt(index) else 0L) and 0xffffffffL
                    } else {
                        val current = node.placeables
                        (if (current != null) current.sizeAt(index) else 0L) shr 32
                    }

                    // The total is summed as an Int across all placeables of the node.
                    total += extent.toInt()
                }

                // With a null sizes list, totals are computed but not kept.
                if (sizes != null) {
                    sizes.add(total)
                }

                // pageIndex increases once per call until it equals pages.size, and then it stays
                // there.
                if (pageIndex.element != pages.size) {
                    ++pageIndex.element
                }
                return Unit
            }
            8 -> {
                val uiState = this.captured0 as PurchaseDetailUiState
                val fragment = this.captured1 as TicketPurchaseHistoryDetailFragment
                val refundLabel = this.captured2 as String
                val refundDialogState = this.captured3 as MutableState<Any?>
                // p is the list scope being filled; when uiState has no detail, no items are
                // added.
                val listScope = p as ListScope
                val detail = uiState.detail
                if (detail != null) {
                    val replaceInfos = detail.replaceInfos
                    val title = detail.title
                    val ticketName = detail.name
                    // A missing seller gives an empty seller name. Only the first replaceInfo's
                    // text is shown, and an empty list passes null.
                    val sellerName = detail.seller?.name ?: ""
                    PurchaseHistoryItems.purchaseContentItem(
                        listScope,
                        R.string.ticket_purchase_history_detail_purchase_content,
                        title,
                        ticketName,
                        sellerName,
                        if (!replaceInfos.isEmpty()) (replaceInfos[0] as ReplaceInfo).text else null,
                        IndexedCallback(24, fragment, detail)
                    )
                    val payment = detail.payment
                    val ticketItems = detail.ticketItems
                    val refundStatus = uiState.refundStatus
                    val current = uiState.detail
                    // Refund details count as present only when both refundDate and refundAmount
                    // are non-null. Both are read from uiState.detail.
                    val hasRefundDetails = (if (current != null) current.payment.refundDate else null) != null &&
                        current!!.payment.refundAmount != null
                    val sectionContent = PurchaseSectionContent(payment, refundStatus, hasRefundDetails, fragment, ticketItems)
                    // The payment and ticket section is added with a null key, after the purchase
                    // content item.
                    ListScope.addItem(listScope, null, ComposableLambdaBody(910627436, true, sectionContent), 3)
                    // The refund row appears only for NOT_REFUNDED tickets that carry refund data.
                    // It is enabled only while no refund is in progress.
                    if (uiState.refundStatus == RefundStatusType.NOT_REFUNDED) {
                        val refund = detail.refund
                        if (refund != null) {
                            PurchaseHistoryItems.refundItem(
                                listScope,
                                !uiState.isRefunding,
                                refund.secondaryText,
                                refund.primaryText,
                                refundLabel,
                                IndexedCallback(25, detail, refundDialogState)
                            )
                        }
                    }
                }
                return Unit
            }
            9 -> {
                val dialogState = this.captured0 as MutableState<Any?>
                val detail = this.captured1 as TicketPurchaseDetail
                val refundTarget = this.captured2 as RefundTarget
                val fragment = this.captured3 as TicketPurchaseHistoryDetailFragment?
                val ownKeyList = p as List<*>?
                dialogState.value = false
                // p holds the keys chosen in the refund dialog. The dialog state is cleared first
                // in every case, and a null or empty list is treated as a cancel.
                if (ownKeyList != null && !ownKeyList.isEmpty()) {
                    val cdPair = Pair("cd", detail.cd)
                    val namePair = Pair("name", detail.name)
                    val holders = refundTarget.holders
                    // Each holder becomes a map of label, sale_and_usage_link and detail_no. If
                    // there are no holders, the holders value sent is null.
                    val holderValues = if (holders != null) {
                        (holders as Iterable<*>).map { item ->
                            val holder = item as TicketHolder
                            val label = holder.label
                            val link = holder.link
                            mapOf(
                                Pair("label", label),
                                Pair("sale_and_usage_link", link.saleAndUsageLink),
                                Pair("detail_no", link.detailNo)
                            )
                        }
                    } else {
                        null
                    }

                    val values = mapOf(cdPair, namePair, Pair("holders", holderValues))
                    val tracker = Trackers.tracker
                    values.toString()
                    // The confirmation event is sent before the refund request is launched, and it
                    // is sent even when fragment is null.
                    AnalyticsEvents.send(tracker, arrayOf<Any>(), "tap_ticket_refund_confirmed", values)
                    // Without a fragment there is no view model, so no refund request is launched.
                    if (fragment != null) {
                        val viewModel = fragment.viewModelLazy.value as PurchaseDetailViewModel
                        val refundDoneCallback = RefundDoneCallback(fragment, 4)
                        // The request runs in the view model's scope; RefundDoneCallback receives
                        // the outcome, and the chosen key list goes to the suspend body.
                        CoroutineUtils.launch(
                            ScopeUtils.scopeOf(viewModel),
                            null,
                            null,
                            SwitchSuspendLambda(viewModel, detail, ownKeyList, refundDoneCallback, null, 19),
                            3
                        )
                    }
                } else {
                    // The cancel event carries only empty values built for the same event name.
                    val cancelValues = EventHelpers.emptyValues("tap_ticket_refund_cancel", "eventName", "value")
                    EventHelpers.send(Trackers.tracker, arrayOf<Any>(), "tap_ticket_refund_cancel", cancelValues)
                }
                return Unit
            }
            10 -> {
                val store = this.captured0 as DailyUsageStore
                val entryName = this.captured1 as String
                val valueName = this.captured2 as String
                val setKey = this.captured3 as PrefKey
                val prefs = p as EditablePrefs
                // p is the editable preference store. When entryName was also the last entry
                // recorded, it is only moved between sets and the count is left unchanged.
                if ((PrefReads.readOrDefault(prefs, DailyUsageStore.LAST_ENTRY_KEY, "") as String) == entryName) {
                    val existingKey = store.findKey(prefs, entryName)
                    // The entry is moved only when findKey returns a key whose name differs from
                    // valueName; a null key or a matching name leaves the preferences untouched.
                    if (existingKey != null && existingKey.name != valueName) {
                        synchronized(store) {
                            store.removeEntry(prefs, entryName)
                            val updated = HashSet(PrefReads.readOrDefault(prefs, setKey, HashSet<String>()) as Collection<String>)
                            updated.add(entryName)
                            prefs.writeSet(setKey, updated)
                        }
                    }
                } else {
                    val countKey = DailyUsageStore.ENTRY_COUNT_KEY
                    var count = PrefReads.readOrDefault(prefs, countKey, 0L) as Long
                    // Eviction starts when the stored count is exactly 29, that is, when this
                    // entry would become the thirtieth.
                    if (count + 1L == 30L) {
                        // Limit reached: drop the smallest stored value to make room.
                        synchronized(store) {
                            // The count is read again inside the lock, so the decrement is based
                            // on the value stored at that moment.
                            val storedCount = PrefReads.readOrDefault(prefs, countKey, 0L) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<String>()
                            var oldestValue: String? = null
                            // Every set-valued preference is scanned. The smallest value by
                            // String.compareTo wins, and on ties the first one found is kept.
                            for (entry in (prefs.asMap() as Map<*, *>).entries) {
                                val value = entry.value
                                if (value is Set<*>) {
                                    for (candidate in value as Set<String>) {
                                        if (oldestValue != null && oldestValue.compareTo(candidate) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (entry.key as PrefKey).name
                                        oldestValue = candidate
                                        oldestSet = value
                                    }
                                }
                            }

                            // The winning value is removed from a copy of its set, and that copy
                            // is written back under the same key name.
                            val remaining = HashSet(oldestSet)
                            remaining.remove(oldestValue)
                            val oldestKey = PrefKeys.stringSetKey(oldestKeyName)
                            prefs.writeSet(oldestKey, remaining)
                            val countKeyAgain = DailyUsageStore.ENTRY_COUNT_KEY
                            count = storedCount - 1L
                            prefs.write(countKeyAgain, count)
                        }
                    }

                    // A copy of the set is updated and written back, because the set read from
                    // preferences is not modified in place.
                    val updated = HashSet(PrefReads.readOrDefault(prefs, setKey, HashSet<String>()) as Collection<String>)
                    updated.add(entryName)
                    prefs.writeSet(setKey, updated)
                    // The count and the last-entry marker are written after the set, so the next
                    // call with the same name takes the move-only path.
                    prefs.write(DailyUsageStore.ENTRY_COUNT_KEY, count + 1L)
                    prefs.write(DailyUsageStore.LAST_ENTRY_KEY, entryName)
                }
                // This branch returns null instead of Unit.
                return null
            }
            11 -> {
                val textState = this.captured0 as TextFieldStateHolder
                val inputService = this.captured1 as InputService
                val editValue = this.captured2 as EditValue
                val imeConfig = this.captured3 as ImeConfig
                // An input session is started only while the field has focus. A disposer is
                // returned either way.
                if (textState.hasFocus()) {
                    val editBuffer = textState.editBuffer
                    val onValueChange = textState.onValueChange
                    val onImeAction = textState.onImeAction
                    val sessionRef = Ref.ObjectRef<InputSession>()
                    val editHandler = EditCommandHandler(editBuffer, onValueChange, sessionRef, 12)
                    val platformService = inputService.platformService
                    // The platform service receives the current value, the IME settings, the edit
                    // handler and the IME action callback in a single call.
                    platformService.startInput(editValue, imeConfig, editHandler, onImeAction)
                    val session = InputSession(inputService, platformService)
                    // The new session is recorded on the input service and on the field state, so
                    // both refer to the same object.
                    inputService.currentSession.set(session)
                    sessionRef.element = session
                    textState.inputSession = session
                }

                // The disposer is created without arguments, whether or not a session was started.
                return InputSessionDisposer()
            }
            12 -> {
                val termsOfUse = this.captured0 as TicketTermsOfUse
                val ticketName = this.captured1 as String
                val extra = this.captured2 as String?
                val fragment = this.captured3 as EntryExitUsingTicketFragment
                // The directions carry the terms, the ticket name and the optional extra, and
                // navigation uses the fragment's controller.
                val directions = TermsOfUseDirections(termsOfUse, ticketName, extra)
                FragmentNav.findController(fragment).navigate(directions)
                return Unit
            }
            13 -> {
                val bytesRead = this.captured0 as Ref.IntRef
                val channel: ReadableByteChannel = this.captured1 as ChannelReader
                val request = this.captured2 as RequestData
                val context = this.captured3 as CoroutineContext
                val buffer = p as ByteBuffer
                val read: Int

                try {
                    // Under the ReadableByteChannel contract, read returns the number of bytes
                    // read, or -1 at the end of the stream.
                    read = channel.read(buffer)
                } catch (error: Throwable) {
                    var cause = error
                    // Prefer the coroutine's cancellation cause over the raw read failure.
                    val cancellation = runCatching {
                        CoroutineUtils.jobOf(context).cancellationException()
                    }.getOrNull() as CancellationException?
                    if (cancellation != null) {
                        cause = cancellation
                    }

                    // Only a SocketTimeoutException is wrapped with the request. A cancellation
                    // cause that replaced it is thrown as is.
                    throw if (cause is SocketTimeoutException) TimeoutErrors.socketTimeout(request, cause) else cause
                }
                // The caller reads the result through bytesRead, including -1 at the end of the
                // stream.
                bytesRead.element = read
                return Unit
            }
            14 -> {
                val items = this.captured0 as List<*>
                val onItemClick = this.captured1 as (Any?, Any?) -> Any?
                val onItemAction = this.captured2 as (Any?) -> Any?
                val onAddClick = this.captured3 as () -> Any?
                val listScope = p as ListScope
                // Rows are added with a null key, so each one is identified only by its position.
                val size = items.size
                val itemLambda = ListItemLambda(7, items)
                val itemContent = RowItemContent(items, onItemClick, onItemAction, 7)
                listScope.addItems(size, null, itemLambda, ComposableLambdaBody(2039820996, true, itemContent))
                // The add row appears only while there are fewer than three items. Example: an
                // empty list shows just the add row, two items show it after them, and three items
                // hide it.
                if (items.size < 3) {
                    val addContent = AddItemContent(9, onAddClick)
                    ListScope.addItem(listScope, null, ComposableLambdaBody(-1166358789, true, addContent), 3)
                }
                return Unit
            }
            15 -> {
                val url = this.captured0 as String
                val linkId = this.captured1 as String
                val route = this.captured2 as RouteSummary
                val fragment: Fragment = this.captured3 as RouteDetailFragment
                val result = p as DialogResult
                // Any result other than Positive does nothing.
                if (result == DialogResult.Positive) {
                    route.toString()
                    val args = arrayOf<Any>()
                    h_2.D(args)
                    // The URL opens with a standard VIEW intent. requireActivity throws if the
                    // fragment is not attached.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    fragment.requireActivity().startActivity(intent)
                    // The link is reported as opened after startActivity returns.
                    ExternalLinks.onOpened(linkId, url)
                }
                return Unit
            }
            else -> {
                // Any switchId outside 0 through 15 reaches this branch.
                val uiState = this.captured0 as TopPageUiState
                val onSectionClick = this.captured1 as (Any?, Any?, Any?) -> Any?
                val onItemAction = this.captured2 as (Any?) -> Any?
                val onItemClick = this.captured3 as (Any?, Any?) -> Any?
                val listScope = p as ListScope
                // The top message is always the first item and has a fixed key.
                ListScope.addItem(listScope, "MultiModalTopMessage", TopPageItems.topMessage, 2)
                val sections = uiState.sections
                // The section keys come from KeyLambda, which uses this selector with the section
                // list.
                val keySelector = KeySelector(2)
                val size = sections.size
                val keyLambda = KeyLambda(21, keySelector, sections)
                val itemLambda = ListItemLambda(13, sections)
                val sectionContent = SectionItemContent(sections, onSectionClick, onItemAction, onItemClick, 1)
                // One row is added per section, with keys from keyLambda and content from
                // sectionContent.
                listScope.addItems(size, keyLambda, itemLambda, ComposableLambdaBody(802480018, true, sectionContent))
                return Unit
            }
        }
    }
}
