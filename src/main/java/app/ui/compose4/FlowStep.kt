/*
 * Dispatches each collected value to one of several behaviours chosen by the integer opcode,
 * casting the three stored values to whatever types that branch needs, so the constructor
 * arguments must match the opcode or handle throws ClassCastException. The branches track map
 * events and launch a task with the newest one, settle a swipe state on an anchor, prune
 * selections to the current sheet value, stamp responses with a request id, fold values through a
 * shared Ref, look up preferences with a default, and derive visibility. The secondary
 * constructors fix the opcode at 4, 6 or 3 and arrange their arguments into the slots those
 * branches read.
 */
package app.ui.compose4

import animation.AnimationProvider
import animation.SheetState
import app.adapters.ActionCoroutine
import app.bff.param.ApolloResponse
import app.bff.param.ContentCharset
import app.myroute.coroutine.ErrorHandler
import app.myroute.coroutine.Uninitialized
import app.myroute.tasks.FlowCombiner
import app.network.http.HttpConfig
import app.network.http.HttpTimingInfo
import app.paging.PagedSource
import app.route.search.RouteMapSuspendLambda
import kotlinx.coroutines.CoroutineScope
import coroutines.launchTask
import events.ErrorEvent
import events.MapEvent
import events.MapEventAdd
import events.MapEventHide
import events.MapEventRemove
import events.MapEventShow
import events.MapEventStart
import events.RouteEvent
import flow.FlowCollector
import talterio.KeyFloatMap
import http.HttpResult
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import preferences.PreferenceEditor
import preferences.PreferenceKey
import runtime.snapshot.BooleanSink
import runtime.snapshot.DelegatingState
import selection.SelectionList
import threading.ContextElements

/**
 * Collector whose behaviour is chosen by [opcode]; [first], [second] and [third]
 * hold the values that the selected behaviour works on.
 */
class FlowStep(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val opcode: Int
) : FlowCollector<Any?> {
    /**
     * Looks up the anchor offset for first and animates second there; a missing anchor throws
     * IllegalArgumentException. The finally block runs even on failure or cancellation, settling
     * on the first key within 0.5 of the final offset (offset 99.7 with keys 0 and 100 picks 100's
     * value) or keeping the current value when none is that close.
     */
    suspend fun applyNearestValues(map: Map<Number, Any?>) {
        try {
            requireNotNull(SwipeAnchors.offsetOf(first, map)) {
                "The target value must have an associated anchor."
            }.also {
                (second as SwipeState).animateToOffset(it, third as AnimationProvider)
            }
        } finally {
            // Settle on the value whose anchor lies closest to where the offset ended up.
            ((second as SwipeState).offset.floatValue.let { step ->
                map
                    .filterKeys { k -> abs(k.toFloat() - step) < 0.5f }
            }.values.firstOrNull() ?: (second as SwipeState).currentValue.value)
                .let { (second as SwipeState).updateCurrent(it) }
        }
    }
    override suspend fun handle(p: Any?) {
        when (opcode) {
            // Opcode 0: add-type events are appended and remove-type events drop their source; an
            // unrecognised event only exits the apply lambda, so a task is still launched with the
            // list's last element, or with null when the list is empty.
            0 -> (p as MapEvent).let {
                (first as ArrayList<Any?>).apply {
                    when (it) {
                        is MapEventAdd -> add(it)
                        is MapEventRemove -> remove(it.source)
                        is MapEventShow -> add(it)
                        is MapEventHide -> remove(it.source)
                        is MapEventStart -> add(it)
                        is ErrorEvent -> remove(it.source)
                        is RouteEvent -> remove(it.source)
                        else -> return@apply
                    }
                }.lastOrNull().let { event ->
                    launchTask(
                        second as CoroutineScope,
                        action = ActionCoroutine(
                            third as CouponTextAdapters,
                            event as MapEvent?,
                            null,
                            29
                        )
                    )
                }
            }
            1 -> applyNearestValues(p as Map<Number, Any?>)
            2 -> {
                // Opcode 2: keeps only entries equal to the wrapped current sheet value; toList
                // copies the items first so removal does not disturb the iteration.
                PagedSource((first as SheetState).current.value).let { selected ->
                    (second as SelectionList).apply {
                        items.toList().forEach {
                            if (it != selected) remove(it)
                        }
                    }
                    (third as KeyFloatMap).removeIf { key, _ -> key != selected }
                }
            }
            // Opcode 3: rebuilds the response with the charset's uuid as request id, adding
            // HttpTimingInfo to the execution context only when a request result is present, then
            // forwards it downstream.
            3 -> (p as ApolloResponse).run p@ {
                (first as FlowCollector<Any?>).handle(
                    newBuilder().apply {
                        requestUuid = (second as ContentCharset).uuid
                        if ((third as HttpResult?) != null) {
                            System.currentTimeMillis()
                            executionContext = executionContext + HttpTimingInfo()
                        }
                    }.build()
                )
            }
            // Opcode 4: while the Ref still holds Uninitialized.VALUE the value passes through
            // unchanged, otherwise it is combined with the previous result; with addition, inputs
            // 1, 2, 3 emit 1, 3, 6.
            4 -> (first as Ref.ObjectRef<Any?>).apply {
                element = element.let {
                    if (it !== Uninitialized.VALUE) (second as suspend (Any?, Any?) -> Any?).invoke(it, p) else p
                }
                (third as FlowCollector<Any?>).handle(element)
            }
            5 -> (first as Ref.ObjectRef<Any?>).apply {
                // Opcode 5: folds each value into the Ref through the handler and emits every
                // intermediate result.
                element = (second as ErrorHandler).accumulate(element, p)
                (third as FlowCollector<Any?>).handle(element)
            }
            6 -> FlowCombiner.runInContext(
                first as CoroutineContext,
                p,
                second,
                third as RouteMapSuspendLambda
            )
            // Opcode 7: a key absent from the editor yields the stored default in third.
            7 -> ((p as PreferenceEditor).get(second as PreferenceKey) ?: third)
                .let {
                    (first as FlowCollector<Any?>).handle(it)
                }
            else -> (p as Boolean).let { isVisible ->
                (second as SheetState).run {
                    (first as DelegatingState)
                        .setValue(
                            if (!isVisible) false
                            else (third as BooleanSink)
                                .value(swipeable.targetValue(), current.value)
                        )
                }
            }
        }
    }
    /**
     * Opcode 4 constructor; the Ref's starting element decides whether the first value is passed
     * through or combined.
     */
    constructor(
        ref: Ref.ObjectRef<Any?>,
        function: suspend (Any?, Any?) -> Any?,
        downstream: FlowCollector<Any?>
    ) : this(ref, function, downstream, 4)
    /**
     * Opcode 6 constructor: stores the context with its element count and wraps the collector for
     * runInContext.
     */
    constructor(
        collector: FlowCollector<Any?>,
        context: CoroutineContext
    ) : this(
        context,
        ContextElements.countOf(context),
        RouteMapSuspendLambda(collector, null, 22),
        6
    )
    /**
     * Opcode 3 constructor; only the downstream, charset and request are kept.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        config: HttpConfig,
        charset: ContentCharset,
        request: HttpResult?,
        timeout: Long
    ) : this(downstream, charset, request, 3)
}
